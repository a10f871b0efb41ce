/*
 * Connects renderer results to the 3D edit screen. Both callbacks post their work through
 * runOnUiThread, so the view changes run on the UI thread whichever thread the renderer reports
 * from.
 */
package app.callbacks;

import collage.CollageRenderer;

import com.syteto.videophotocollage.Activity.ThreeDWallpaperEditActivity;

public final class ThreeDWallpaperCallback implements CollageRenderer.RenderListener {
    public final ThreeDWallpaperEditActivity activity;

    public ThreeDWallpaperCallback(ThreeDWallpaperEditActivity threeDWallpaperEditActivity) {
        this.activity = threeDWallpaperEditActivity;
    }

    @Override // collage.CollageRenderer.RenderListener
    public final void onRenderComplete() {
        // On success, it posts WallpaperDismissRunnable, which clears busy, hides the overlay and
        // loads the model.
        this.activity.runOnUiThread(new WallpaperDismissRunnable(this));
    }

    @Override // collage.CollageRenderer.RenderListener
    public final void onRenderError(String str) {
        // On error, the message string goes with this callback to the posted runnable.
        this.activity.runOnUiThread(new com.applovin.exoplayer2.d.d0_2(this, str, 4));
    }
}

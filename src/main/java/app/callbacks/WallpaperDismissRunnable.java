/*
 * Handles a successful render on the UI thread. It clears the edit screen's busy flag, hides the
 * processing overlay, then calls loadModel, which is the last step.
 */
package app.callbacks;

import android.view.View;

import com.syteto.videophotocollage.Activity.ThreeDWallpaperEditActivity;

public final class WallpaperDismissRunnable implements Runnable {
    public final ThreeDWallpaperCallback callback;

    public WallpaperDismissRunnable(ThreeDWallpaperCallback threeDWallpaperCallback) {
        this.callback = threeDWallpaperCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ThreeDWallpaperEditActivity threeDWallpaperEditActivity = this.callback.activity;
        // busy is cleared before the overlay hides and before loadModel runs, so loadModel runs
        // with busy already false.
        threeDWallpaperEditActivity.busy = false;
        threeDWallpaperEditActivity.processingOverlay.setVisibility(View.GONE);
        this.callback.activity.loadModel();
    }
}

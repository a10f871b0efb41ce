/*
 * Moves collage renderer callbacks onto the edit activity's UI thread. Completion posts an
 * ImageUpdateRunnable, and an error posts a runnable that carries this adapter and the error
 * message.
 */
package app.callbacks;

import com.syteto.videophotocollage.Activity.WallpaperEditActivity;

import collage.CollageRenderer;

public final class RenderCallbackAdapter implements CollageRenderer.RenderListener {
    public final WallpaperEditActivity activity;

    public RenderCallbackAdapter(WallpaperEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRenderComplete() {
        activity.runOnUiThread(new ImageUpdateRunnable(this));
    }

    @Override
    public final void onRenderError(String message) {
        activity.runOnUiThread(new com.applovin.exoplayer2.b.d0_2(this, message,1));
    }
}

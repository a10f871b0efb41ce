package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.syteto.videophotocollage.Activity.ThreeDWallpaperEditActivity;

/** A failed render of a 3D template, on the UI thread: tells it and lets the editor take input again. */
public final class ThreeDRenderErrorRunnable implements Runnable {
    public final ThreeDWallpaperCallback callback;
    public final String message;

    public ThreeDRenderErrorRunnable(ThreeDWallpaperCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ThreeDWallpaperEditActivity activity = callback.activity;
        activity.busy = false;
        activity.processingOverlay.setVisibility(View.GONE);
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}

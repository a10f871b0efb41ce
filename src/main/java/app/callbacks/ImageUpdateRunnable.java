/*
 * Runs on the UI thread after a collage render finishes. It shows a toast, clears the edit
 * activity's busy flag, hides the processing overlay and reloads the preview image, leaving the
 * activity ready for the next render request.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.syteto.videophotocollage.Activity.WallpaperEditActivity;

public final class ImageUpdateRunnable implements Runnable {
    public final RenderCallbackAdapter owner;

    public ImageUpdateRunnable(RenderCallbackAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        RenderCallbackAdapter renderCallbackAdapter = this.owner;
        Toast.makeText(renderCallbackAdapter.activity, "Image Updates ", Toast.LENGTH_SHORT).show();
        WallpaperEditActivity wallpaperEditActivity = renderCallbackAdapter.activity;
        wallpaperEditActivity.busy = false;
        wallpaperEditActivity.processingLayout.setVisibility(View.GONE);
        renderCallbackAdapter.activity.loadPreviewImage();
    }
}

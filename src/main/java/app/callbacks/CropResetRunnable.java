/*
 * Restores the crop screen after a step. It reloads the current image through loadCurrentImage,
 * then shows the done button again and hides the progress bar. It touches views, so it has to run
 * on the UI thread.
 */
package app.callbacks;

import android.view.View;

import com.syteto.videophotocollage.Activity.CropImagesActivity;

public final class CropResetRunnable implements Runnable {
    public final CropImagesActivity activity;

    public CropResetRunnable(CropImagesActivity cropImagesActivity) {
        this.activity = cropImagesActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CropImagesActivity cropImagesActivity = this.activity;
        cropImagesActivity.loadCurrentImage();
        this.activity.doneButton.setVisibility(View.VISIBLE);
        this.activity.progressBar.setVisibility(View.GONE);
    }
}

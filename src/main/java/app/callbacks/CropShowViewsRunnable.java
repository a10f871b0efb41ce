package app.callbacks;

import android.view.View;

import com.syteto.videophotocollage.Activity.CropImagesActivity;

/**
 * Undoes CropShowProgressRunnable by showing the done button again and hiding the progress bar,
 * without reloading the image. It changes views, so it has to run on the UI thread.
 */
public final class CropShowViewsRunnable implements Runnable {
    public final CropImagesActivity activity;

    public CropShowViewsRunnable(CropImagesActivity cropImagesActivity) {
        this.activity = cropImagesActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CropImagesActivity cropImagesActivity = this.activity;
        cropImagesActivity.doneButton.setVisibility(View.VISIBLE);
        cropImagesActivity.progressBar.setVisibility(View.GONE);
    }
}

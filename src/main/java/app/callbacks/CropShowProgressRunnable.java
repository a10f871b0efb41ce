package app.callbacks;

import android.view.View;

import com.syteto.videophotocollage.Activity.CropImagesActivity;

/**
 * Hides the done button and shows the progress bar while work is under way, so a hidden button
 * cannot be pressed twice. It has to run on the UI thread.
 */
public final class CropShowProgressRunnable implements Runnable {
    public final CropImagesActivity activity;

    public CropShowProgressRunnable(CropImagesActivity cropImagesActivity) {
        this.activity = cropImagesActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CropImagesActivity cropImagesActivity = this.activity;
        cropImagesActivity.progressBar.setVisibility(View.VISIBLE);
        cropImagesActivity.doneButton.setVisibility(View.GONE);
    }
}

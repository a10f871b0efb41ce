package app.callbacks;

import com.syteto.videophotocollage.Activity.CropImagesActivity;

public final class CropShowProgressRunnable implements Runnable {
    public final CropImagesActivity activity;

    public CropShowProgressRunnable(CropImagesActivity cropImagesActivity) {
        this.activity = cropImagesActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CropImagesActivity cropImagesActivity = this.activity;
        cropImagesActivity.progressBar.setVisibility(0);
        cropImagesActivity.doneButton.setVisibility(8);
    }
}

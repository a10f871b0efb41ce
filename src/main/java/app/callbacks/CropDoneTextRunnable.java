/*
 * Sets the crop screen's done button label to "Done"; because it changes a view, it has to run on
 * the UI thread.
 */
package app.callbacks;

import com.syteto.videophotocollage.Activity.CropImagesActivity;

public final class CropDoneTextRunnable implements Runnable {
    public final CropImagesActivity activity;

    public CropDoneTextRunnable(CropImagesActivity cropImagesActivity) {
        this.activity = cropImagesActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.doneButton.setText("Done");
    }
}

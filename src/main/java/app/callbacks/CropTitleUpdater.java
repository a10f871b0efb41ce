/*
 * Writes the crop progress into the toolbar title, using the current index and the size of the
 * shared itemsZ list.
 */
package app.callbacks;

import com.syteto.videophotocollage.Activity.CropImagesActivity;
import com.syteto.videophotocollage.MyApp;

public final class CropTitleUpdater implements Runnable {
    public final CropImagesActivity activity;

    public CropTitleUpdater(CropImagesActivity cropImagesActivity) {
        this.activity = cropImagesActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CropImagesActivity cropImagesActivity = this.activity;
        // currentIndex is zero-based, hence the +1: index 0 with 5 items gives "Crop Photos
        // (1/5)".
        cropImagesActivity.toolbar.setTitle("Crop Photos (" + (cropImagesActivity.currentIndex + 1) + "/" + MyApp.instance.itemsZ.size() + ")");
    }
}

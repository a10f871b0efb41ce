package app.callbacks;

import android.app.Activity;
import android.graphics.Bitmap;

import app.imaging.ImageBlender;

import com.syteto.videophotocollage.Activity.CropImagesActivity;
import com.syteto.videophotocollage.MyApp;

/**
 * Next / Done of the manual crop, off the UI thread: saves the cropped photo of the current slot
 * as "<id>_val.png" in the template folder, then shows the next slot, or ends with RESULT_OK after
 * the last one.
 */
public final class CropSaveRunnable implements Runnable {
    public final CropImagesActivity activity;

    public CropSaveRunnable(CropImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new CropShowProgressRunnable(activity));
        Bitmap crop = activity.maskImageView.getBitmap();
        if (crop == null) {
            activity.runOnUiThread(new CropShowViewsRunnable(activity));
            return;
        }
        // the view shows a small mask scaled up: the file gets the mask's own size
        crop = activity.needsDownscale ? Bitmap.createScaledBitmap(crop, activity.bitmapWidth, activity.bitmapHeight, true)
                : crop.copy(Bitmap.Config.ARGB_8888, false);
        String name = activity.currentItem.id + "_val.png";
        if (ImageBlender.saveBitmap(crop, MyApp.instance.labelW, name)) {
            activity.currentItem.photoFile = name;
        }
        activity.currentIndex++;
        int count = MyApp.instance.itemsZ.size();
        if (activity.currentIndex >= count) {
            activity.runOnUiThread(() -> {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            });
            return;
        }
        activity.runOnUiThread(new CropTitleUpdater(activity));
        activity.runOnUiThread(activity.currentIndex == count - 1 ? new CropDoneTextRunnable(activity) : new CropNextTextRunnable(activity));
        activity.runOnUiThread(new CropResetRunnable(activity));
    }
}

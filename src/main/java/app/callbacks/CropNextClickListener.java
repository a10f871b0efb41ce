/*
 * Handles the crop screen's next/done button. While crop items remain, it saves the current crop
 * on a new background thread through CropSaveRunnable. Once every item is handled, it closes the
 * screen with an OK result.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.syteto.videophotocollage.Activity.CropImagesActivity;
import com.syteto.videophotocollage.MyApp;

public final class CropNextClickListener implements View.OnClickListener {
    public final CropImagesActivity activity;

    public CropNextClickListener(CropImagesActivity cropImagesActivity) {
        this.activity = cropImagesActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CropImagesActivity cropImagesActivity = this.activity;
        // currentIndex is compared with the size of the shared itemsZ list; once it reaches that
        // size, no crop is left to save.
        if (cropImagesActivity.currentIndex < MyApp.instance.itemsZ.size()) {
            // With no mask bitmap there is nothing to save, so the screen closes with
            // RESULT_CANCELED (0) after a toast.
            if (cropImagesActivity.maskBitmap != null) {
                new Thread(new CropSaveRunnable(cropImagesActivity)).start();
            } else {
                Toast.makeText(cropImagesActivity, "Something went wrong, try again", Toast.LENGTH_SHORT).show();
                cropImagesActivity.setResult(0);
                cropImagesActivity.finish();
            }
        } else {
            // RESULT_OK (-1) tells the caller that all crops are finished.
            cropImagesActivity.setResult(-1);
            cropImagesActivity.finish();
        }
    }
}

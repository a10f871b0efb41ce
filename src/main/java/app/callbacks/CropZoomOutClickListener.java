/*
 * Forwards a click to the crop screen's mask view, which zooms its bitmap out; the listener holds
 * no state besides the activity.
 */
package app.callbacks;

import android.view.View;

import com.syteto.videophotocollage.Activity.CropImagesActivity;

public final class CropZoomOutClickListener implements View.OnClickListener {
    public final CropImagesActivity activity;

    public CropZoomOutClickListener(CropImagesActivity cropImagesActivity) {
        this.activity = cropImagesActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.maskImageView.zoomOutBitmap();
    }
}

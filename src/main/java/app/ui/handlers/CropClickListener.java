/*
 * Routes clicks by kind: kind 0 passes the clicked view to CropController.onControlClick, and any
 * other kind zooms in the mask image of a CropImagesActivity target.
 */
package app.ui.handlers;

import android.view.View;

import com.syteto.videophotocollage.Activity.CropImagesActivity;

public final class CropClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public CropClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The kind and the type of the target must agree, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                CropController.onControlClick((CropController) target, view);
                break;
            default:
                ((CropImagesActivity) target).maskImageView.zoomInBitmap();
                break;
        }

    }
}

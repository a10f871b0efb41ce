/*
 * Dispatches clicks by kind. Kind 0 passes the clicked view to CropController.onControlClick, and
 * kind 1 rotates the mask image of a CropImagesActivity. Any other kind starts the edit action of
 * a ThreeDWallpaperDetailsActivity, logging an analytics event first and possibly showing an ad.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import app.ads.AdLoader;

import com.syteto.videophotocollage.Activity.CropImagesActivity;
import com.syteto.videophotocollage.Activity.ThreeDWallpaperDetailsActivity;
import com.syteto.videophotocollage.MyApp;

import java.util.Objects;

public final class WallpaperClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public WallpaperClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        AdLoader adLoader;
        switch (kind) {
            case 0:
                CropController.onControlClick((CropController) target, view);
                break;
            case 1:
                ((CropImagesActivity) target).maskImageView.rotateBitmap();
                break;
            default:
                ThreeDWallpaperDetailsActivity three = (ThreeDWallpaperDetailsActivity) target;
                Dialog loadingDialog = ThreeDWallpaperDetailsActivity.loadingDialog;
                Objects.requireNonNull(three);
                // An exception while logging is caught and printed, so it does not stop the edit
                // action below. The event is skipped when no record is set.
                try {
                    if (three.currentRecord != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("wallpaperid", "" + three.currentRecord.getId());
                        bundle.putString("wallpaperfrom", "ThreeD Wallpaper");
                        MyApp.instance.firebaseAnalytics.logEvent("wallpaperedit", bundle);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A locked wallpaper goes straight to prompt action 3. Otherwise, if the app holds
                // an AdLoader in adD, the activity becomes its action listener and the ad is shown
                // with code 3; without one, action 3 runs directly.
                if (three.isLocked) {
                    three.onPromptAction(3);
                } else if (MyApp.instance.adD != null) {
                    adLoader = MyApp.instance.adD;
                    adLoader.actionListener = three;
                    adLoader.showAd(three, 3);
                } else {
                    three.onPromptAction(3);
                }
                break;
        }

    }
}

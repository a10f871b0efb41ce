/*
 * One click listener serving two screens, chosen by mode. Mode 0 flips the mask image on
 * CropImagesActivity. Any other mode handles setting a 3D wallpaper. With a current record, it
 * sends a record request and an analytics event, then applies the wallpaper. Without one, it
 * either runs the locked prompt action or shows an ad, and action code 11 reaches the activity
 * through the ad callback or directly when no ad loader exists.
 */
package app.callbacks;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import app.ads.AdLoader;
import app.wallpaper.ApiClient;
import app.wallpaper.AppConstants;

import com.syteto.videophotocollage.Activity.CropImagesActivity;
import com.syteto.videophotocollage.Activity.ThreeDWallpaperDetailsActivity;
import com.syteto.videophotocollage.MyApp;

import java.util.Objects;

public final class FlipOrParallaxClickListener implements View.OnClickListener {
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity owner;

    /**
     * The owner must be the activity type that the mode expects, because onClick casts it without
     * checking.
     */
    public FlipOrParallaxClickListener(androidx.appcompat.app.AppCompatActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ((CropImagesActivity) owner).maskImageView.flipBitmap();
                break;
            default:
                ThreeDWallpaperDetailsActivity threeDWallpaperDetailsActivity = (ThreeDWallpaperDetailsActivity) owner;
                Dialog dialog = ThreeDWallpaperDetailsActivity.loadingDialog;
                Objects.requireNonNull(threeDWallpaperDetailsActivity);

                // Reporting is wrapped in its own try block, so a failing request or analytics
                // call never stops the wallpaper from being applied below.
                try {
                    if (threeDWallpaperDetailsActivity.currentRecord != null) {

                        new ApiClient.RecordWallpaperTask(threeDWallpaperDetailsActivity,
                                AppConstants.threedWallpaperId +
                                        threeDWallpaperDetailsActivity.currentRecord.getId())
                                .execute(new String[0]);

                        Bundle bundle = new Bundle();
                        // The record id is sent as a string under wallpaperid, together with the
                        // fixed source label "ThreeD Wallpaper".
                        bundle.putString("wallpaperid", "" +
                                threeDWallpaperDetailsActivity.currentRecord.getId());
                        bundle.putString("wallpaperfrom", "ThreeD Wallpaper");

                        MyApp.instance.firebaseAnalytics.logEvent("wallpapersetParallax",
                                bundle);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                if (threeDWallpaperDetailsActivity.currentRecord != null) {
                    threeDWallpaperDetailsActivity.applyWallpaper();
                } else if (threeDWallpaperDetailsActivity.isLocked) {
                    threeDWallpaperDetailsActivity.onPromptAction(11);
                } else {
                    // The activity is registered as the ad loader's listener so that it receives
                    // code 11 after the ad; with no loader, the action runs at once.
                    AdLoader adLoader = MyApp.instance.adD;
                    if (adLoader != null) {
                        adLoader.actionListener = threeDWallpaperDetailsActivity;
                        adLoader.showAd(threeDWallpaperDetailsActivity, 11);
                        break;
                    } else {
                        threeDWallpaperDetailsActivity.onPromptAction(11);
                    }
                }
        }
    }
}

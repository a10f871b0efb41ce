/*
 * Receives the rewarded ad outcome and, on success, opens the detail screen that matches the
 * gift's type. The gift is passed as the only item of a one-element list, and then the floating ad
 * is hidden. A true flag is handled as an unavailable ad: it shows a toast and dismisses the
 * shared dialog. Type 0 opens the home wallpaper screen, type 1 the 3D screen, and any other value
 * the live wallpaper screen, each with data 0 and the set-wallpaper action.
 */
package app.billing;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.ads.RewardResultCallback;

import com.syteto.videophotocollage.Activity.HomeWallpaperDetailActivity;
import com.syteto.videophotocollage.Activity.LiveWallpaperDetailsActivity;
import com.syteto.videophotocollage.Activity.ThreeDWallpaperDetailsActivity;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.ModelGift;
import com.syteto.videophotocollage.renderer.utils.FloatingAdsView;

import java.util.ArrayList;

public final class RewardAdResultListener implements RewardResultCallback {
    public final FloatingAdsView adsView;
    public final ModelGift gift;

    @Override
    public final void onResult(Boolean bool, String str) {
        // The early return leaves the floating ad visible, so the user can tap it and try again.
        if (bool.booleanValue()) {
            Toast.makeText(this.adsView.context, "Video ad is not available", Toast.LENGTH_SHORT).show();
            MyApp.instance.dialog.dismiss();
            return;
        }
        FloatingAdsView floatingAdsView = this.adsView;
        ModelGift modelGift = this.gift;
        try {
            MyApp.instance.dialog.dismiss();
            if (modelGift.getType() == 0) {
                Intent intent = new Intent(floatingAdsView.context, HomeWallpaperDetailActivity.class);
                intent.putExtra("data", 0);
                // Only this screen gets catdata true, and only the 3D screen gets data_boolean.
                intent.putExtra("catdata", true);
                intent.setAction("android.intent.action.SET_WALLPAPER");
                ArrayList arrayList = new ArrayList();
                arrayList.add(modelGift.getWallpaper());
                intent.putExtra("array", arrayList);
                floatingAdsView.context.startActivity(intent);
            } else if (modelGift.getType() == 1) {
                Intent intent2 = new Intent(floatingAdsView.context, ThreeDWallpaperDetailsActivity.class);
                intent2.putExtra("data", 0);
                intent2.putExtra("data_boolean", true);
                intent2.setAction("android.intent.action.SET_WALLPAPER");
                ArrayList arrayList2 = new ArrayList();
                arrayList2.add(modelGift.getThreedWallpaper());
                intent2.putExtra("array", arrayList2);
                floatingAdsView.context.startActivity(intent2);
            } else {
                Intent intent3 = new Intent(floatingAdsView.context, LiveWallpaperDetailsActivity.class);
                intent3.putExtra("data", 0);
                intent3.setAction("android.intent.action.SET_WALLPAPER");
                ArrayList arrayList3 = new ArrayList();
                arrayList3.add(modelGift.getVideowallpaper());
                intent3.putExtra("array", arrayList3);
                floatingAdsView.context.startActivity(intent3);
            }
            // Hidden only after startActivity returns; an exception skips this step and is only
            // printed.
            floatingAdsView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RewardAdResultListener(FloatingAdsView floatingAdsView, ModelGift modelGift) {
        this.adsView = floatingAdsView;
        this.gift = modelGift;
    }
}

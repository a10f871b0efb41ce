/*
 * Handles the gift dialog's positive button: it dismisses the shared dialog if it is showing, then
 * asks the app's rewarded manager to show a rewarded ad for the gift unit, passing a
 * RewardAdResultListener that delivers the gift afterwards.
 */
package app.billing;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdConfigUtils;

import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.ModelGift;
import com.syteto.videophotocollage.R;
import com.syteto.videophotocollage.renderer.utils.FloatingAdsView;

public final class RewardAdClickListener implements View.OnClickListener {
    public final FloatingAdsView adsView;
    public final ModelGift gift;

    @Override
    public final void onClick(View view) {
        FloatingAdsView adsView2 = this.adsView;
        ModelGift modelGift = this.gift;

        try {
            if (MyApp.instance.dialog != null && MyApp.instance.dialog.isShowing()) {
                MyApp.instance.dialog.dismiss();
            }
            // The view's context must be an AppCompatActivity; the unit id comes from
            // AdConfigUtils keyed by the RewardAdGift string, and any exception, including a
            // failed cast, is only printed.
            MyApp.instance.rewardedManager.showRewarded((AppCompatActivity) adsView2.context, AdConfigUtils.getEnabledAdUnitId(adsView2.context, adsView2.getResources().getString(R.string.RewardAdGift)), new RewardAdResultListener(adsView2, modelGift), "0", adsView2.getResources().getString(R.string.RewardAdGift));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RewardAdClickListener(FloatingAdsView floatingAdsView, ModelGift modelGift) {
        this.adsView = floatingAdsView;
        this.gift = modelGift;
    }
}

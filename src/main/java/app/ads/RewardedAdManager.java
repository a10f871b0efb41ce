package app.ads;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syteto.videophotocollage.MyApp;

import app.billing.BillingManager;

public final class RewardedAdManager {

    public v7.a_2 rewardedAd;
    public Boolean rewardPending = true;

    public final void loadRewarded(final AppCompatActivity activity, final String originalAdId, final String adIdName, Boolean useCurrentUnit) {
        if (BillingManager.isPro(activity)) return;

        if (rewardedAd == null) {
            final String adId;
            if (useCurrentUnit) {
                adId = AdConfigUtils.getResetAdUnitId(activity, adIdName);
            } else {
                adId = AdConfigUtils.getAdUnitId(activity, adIdName);
            }
            final f7.e_2 request = new f7.e_2(new f7.e_2.a_2());
            v7.a_2.b(activity, adId, request, new n7.b_2() {
                @Override
                public final void e(Object arg0) {
                    v7.a_2 loadedAd = (v7.a_2) arg0;
                    RewardedAdManager.this.rewardedAd = loadedAd;

                    {
                        Bundle params = new Bundle();
                        if (adId != null && !adId.equals("")) {
                            params.putString("adId", adId);
                            params.putString("adIdName", adIdName);
                        }
                        MyApp.instance.firebaseAnalytics.logEvent("load_rewarded", params);
                    }
                }

                @Override
                public final void d(f7.j_2 adError) {
                    RewardedAdManager.this.rewardedAd = null;
                    if (AdConfigUtils.advanceUnitIndex(AdConfigUtils.getAdsConfig(activity, adIdName), adIdName)) {
                        loadRewarded(activity, originalAdId, adIdName, true);
                    }

                    {
                        Bundle params = new Bundle();
                        if (adId != null && !adId.equals("")) {
                            params.putString("adId", adId);
                            params.putString("adIdName", adIdName);
                        }
                        MyApp.instance.firebaseAnalytics.logEvent("failed_to_load_rewarded", params);
                    }
                }
            });
        }
    }

    public final void showRewarded(AppCompatActivity activity, String adId, RewardResultCallback callback, String callbackKey, String adIdName) {
        if (BillingManager.isPro(activity)) {
            callback.onResult(false, callbackKey);
            return;
        }

        if (rewardedAd == null) {
            callback.onResult(true, callbackKey);
            loadRewarded(activity, adId, adIdName, true);
            return;
        }

        this.rewardedAd.d(activity, new RewardEarnedListener(this, adId, adIdName));
        this.rewardedAd.c(new RewardedShowCallback(this, adId, adIdName, callback, callbackKey, activity));
    }
}

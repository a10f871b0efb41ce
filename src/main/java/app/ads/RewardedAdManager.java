/*
 * Keeps at most one loaded RewardedAd. loadRewarded does nothing for pro users or while an ad is
 * held. It fetches a unit id from AdConfigUtils and, on failure, advances the rotation and retries
 * while the order list has entries left. showRewarded reports false at once for pro users, and
 * reports true and starts a load when no ad is ready. Otherwise it sets rewardPending to true and
 * shows the ad with RewardEarnedListener and RewardedShowCallback attached.
 */
package app.ads;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.syteto.videophotocollage.MyApp;

import app.billing.BillingManager;

public final class RewardedAdManager {

    public RewardedAd rewardedAd;
    /**
     * true until RewardEarnedListener sets it false; RewardedShowCallback reads it when the ad
     * closes.
     */
    public Boolean rewardPending = true;

    public final void loadRewarded(final AppCompatActivity activity, final String originalAdId, final String adIdName, Boolean useCurrentUnit) {
        if (BillingManager.isPro(activity)) return;

        if (rewardedAd == null) {
            final String adId;
            // true keeps the current rotation position through getResetAdUnitId; false goes
            // through getAdUnitId, which restarts at 0 when the config has "isUnitIdOrderReset".
            if (useCurrentUnit) {
                adId = AdConfigUtils.getResetAdUnitId(activity, adIdName);
            } else {
                adId = AdConfigUtils.getAdUnitId(activity, adIdName);
            }
            final AdRequest request = new AdRequest.Builder().build();
            // The request is still made when the lookup returns "", for example when ads are
            // switched off.
            RewardedAd.load(activity, adId, request, new RewardedAdLoadCallback() {
                @Override
                public final void onAdLoaded(RewardedAd arg0) {
                    RewardedAd loadedAd = arg0;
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
                public final void onAdFailedToLoad(LoadAdError adError) {
                    RewardedAdManager.this.rewardedAd = null;
                    // With 3 unit ids, a failure at position 0 advances to 1 and retries with
                    // useCurrentUnit true, so position 1 is requested. A failure at the last entry
                    // returns false and stops the chain. The retry proceeds because rewardedAd was
                    // just set to null.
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
            // true tells the caller that no ad was shown; a load is started for the next request.
            callback.onResult(true, callbackKey);
            loadRewarded(activity, adId, adIdName, true);
            return;
        }

        this.rewardPending = true;
        this.rewardedAd.show(activity, new RewardEarnedListener(this, adId, adIdName));
        this.rewardedAd.setFullScreenContentCallback(new RewardedShowCallback(this, adId, adIdName, callback, callbackKey, activity));
    }
}

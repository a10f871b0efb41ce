/*
 * Full-screen callback for a shown rewarded ad. A failed show and a dismissal both clear
 * MyApp.rewardedAdShowing and the manager's ad, report to the caller with callbackKey, log an
 * analytics event and start the next load. A failed show always reports true. A dismissal reports
 * manager.rewardPending, which is false only if RewardEarnedListener ran, and that case also adds
 * "user_earned_reward" to the logged event.
 */
package app.ads;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.syteto.videophotocollage.MyApp;

public final class RewardedShowCallback extends FullScreenContentCallback {
    public final RewardedAdManager manager;
    public final String adId;
    public final String adIdName;
    public final RewardResultCallback callback;
    public final String callbackKey;
    public final AppCompatActivity activity;
    public final Boolean autoReload = true;

    public RewardedShowCallback(RewardedAdManager manager, String adId, String adIdName, RewardResultCallback callback, String callbackKey, AppCompatActivity activity) {
        this.manager = manager;
        this.adId = adId;
        this.adIdName = adIdName;
        this.callback = callback;
        this.callbackKey = callbackKey;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        MyApp.rewardedAdShowing = false;
        // Must be cleared before the reload at the end, because loadRewarded returns early while
        // an ad is held.
        this.manager.rewardedAd = null;
        this.callback.onResult(true, this.callbackKey);

        {
            Bundle params = new Bundle();
            if (this.adId != null && !this.adId.equals("")) {
                params.putString("adId", this.adId);
                params.putString("adIdName", this.adIdName);
            }
            if (this.manager.rewardPending != null && !this.manager.rewardPending) {
                params.putBoolean("user_earned_reward", true);
            }
            MyApp.instance.firebaseAnalytics.logEvent("failed_to_show_rewarded", params);
        }

        // Reloads with the current rotation position, whereas a dismissal reloads with
        // useCurrentUnit false.
        this.manager.loadRewarded(activity, this.adId, this.adIdName, true);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        MyApp.rewardedAdShowing = true;

        {
            Bundle params = new Bundle();
            if (this.adId != null && !this.adId.equals("")) {
                params.putString("adId", this.adId);
                params.putString("adIdName", this.adIdName);
            }
            MyApp.instance.firebaseAnalytics.logEvent("show_reward", params);
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        {
            Bundle params = new Bundle();
            if (this.adId != null && !this.adId.equals("")) {
                params.putString("adIdName", this.adIdName);
                params.putString("adId", this.adId);
            }

            if (this.manager.rewardPending != null && !this.manager.rewardPending)
                params.putBoolean("user_earned_reward", true);

            MyApp.instance.firebaseAnalytics.logEvent("close_rewarded", params);
        }

        MyApp.rewardedAdShowing = false;
        manager.rewardedAd = null;
        // For example, an earned reward makes rewardPending false, so the caller receives false;
        // closing early leaves it true.
        callback.onResult(manager.rewardPending, callbackKey);

        this.manager.loadRewarded(activity, this.adId, this.adIdName, false);
    }
}

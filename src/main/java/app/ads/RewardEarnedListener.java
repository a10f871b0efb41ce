/*
 * Runs when the user earns a rewarded ad's reward. It clears MyApp.rewardedAdShowing, sets the
 * manager's rewardPending to false and logs "user_earned_reward".
 */
package app.ads;

import android.os.Bundle;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.syteto.videophotocollage.MyApp;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {

    public final RewardedAdManager manager;
    public final String adId;
    public final String adIdName;

    public RewardEarnedListener(RewardedAdManager manager, String adId, String adIdName) {
        this.manager = manager;
        this.adId = adId;
        this.adIdName = adIdName;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        MyApp.rewardedAdShowing = false;
        // false marks the reward as earned; RewardedShowCallback passes this value to the caller
        // on dismissal and adds it to analytics.
        manager.rewardPending = false;

        Bundle params = new Bundle();
        if (this.adId != null && !this.adId.equals("")) {
            params.putString("adId", this.adId);
            params.putString("adIdName", this.adIdName);
        }
        MyApp.instance.firebaseAnalytics.logEvent("user_earned_reward", params);
    }
}

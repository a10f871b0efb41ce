/*
 * Shows a rewarded ad through the app's shared rewardedAdManager when clicked.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdConfigUtils;

import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;

public final class RewardAdClickListener implements View.OnClickListener {
    public final WallpaperDetailFragment fragment;

    @Override
    public final void onClick(android.view.View view) {
        // The fragment is passed as the reward target with the tag isedit; both the enabled unit
        // id and the RewardAdISPro resource string itself are passed.
        MyApp.instance.rewardedAdManager.showRewarded((AppCompatActivity) this.fragment.getActivity(), AdConfigUtils
                .getEnabledAdUnitId(this.fragment.getActivity(), this.fragment.getResources()
                .getString(R.string.RewardAdISPro)), this.fragment, "isedit", this.fragment.getResources()
                .getString(R.string.RewardAdISPro));
    }

    public RewardAdClickListener(WallpaperDetailFragment wallpaperDetailFragment) {
        this.fragment = wallpaperDetailFragment;
    }
}

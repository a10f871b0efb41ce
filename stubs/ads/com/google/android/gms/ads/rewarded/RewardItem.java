// Stand-in for com.google.android.gms.ads.rewarded.RewardItem of Google Mobile Ads (the reward earned).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}

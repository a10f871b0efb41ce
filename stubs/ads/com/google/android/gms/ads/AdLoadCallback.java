// Stand-in for com.google.android.gms.ads.AdLoadCallback of Google Mobile Ads: the load result of a
// full-screen ad (interstitial, rewarded, app open).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}

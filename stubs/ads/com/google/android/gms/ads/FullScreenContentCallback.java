// Stand-in for com.google.android.gms.ads.FullScreenContentCallback of Google Mobile Ads.
package com.google.android.gms.ads;

/**
 * Unlike the SDK's class, this stub has no onAdImpression callback.
 */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}

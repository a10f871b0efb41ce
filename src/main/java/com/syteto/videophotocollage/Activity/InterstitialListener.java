/*
 * Reports interstitial ad events to Firebase Analytics. When the ad closes or cannot be shown, it
 * returns control to the splash activity reached through the load callback. Each handler builds a
 * fresh Bundle and adds the callback's ad id only when that id is non-null and non-empty, so an
 * unknown id still logs the event, just with an empty bundle.
 */
package com.syteto.videophotocollage.Activity;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;

import app.ads.AdLoader;

public final class InterstitialListener extends FullScreenContentCallback {
    /**
     * Supplies both the ad id put into every event and the activity whose flow resumes after the
     * ad.
     */
    public final SplashActivity.InterstitialLoadCallback parent;

    public InterstitialListener(SplashActivity.InterstitialLoadCallback callback) {
        this.parent = callback;
    }

    @Override
    public final void onAdClicked() {
        Bundle bundle = new Bundle();
        String id = this.parent.adId;
        if (id != null && !id.equals("")) {
            bundle.putString("adId", this.parent.adId);
        }
        MyApp.instance.firebaseAnalytics.logEvent("ad_clicked_interstitial", bundle);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Stamped before continuing, so the shared AdLoader timer counts from the moment this ad
        // closed.
        AdLoader.lastShownTime = System.currentTimeMillis();
        this.parent.activity.proceedAfterAd();
        this.parent.activity.interstitialAd = null;
        Bundle bundle = new Bundle();
        String id = this.parent.adId;
        if (id != null && !id.equals("")) {
            bundle.putString("adId", this.parent.adId);
        }
        MyApp.instance.firebaseAnalytics.logEvent("close_interstitial", bundle);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A show failure resumes the flow exactly like a dismissal, so the user is not left
        // waiting on an ad that never appears.
        this.parent.activity.proceedAfterAd();
        this.parent.activity.interstitialAd = null;
        Bundle bundle = new Bundle();
        String id = this.parent.adId;
        if (id != null && !id.equals("")) {
            bundle.putString("adId", this.parent.adId);
        }
        MyApp.instance.firebaseAnalytics.logEvent("failed_to_show_interstitial", bundle);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Bundle bundle = new Bundle();
        String id = this.parent.adId;
        if (id != null && !id.equals("")) {
            // Unlike the other three events, this one stores the id under adUnitId, and its event
            // name comes from a string resource rather than a literal.
            bundle.putString("adUnitId", this.parent.adId);
        }
        MyApp myApp = MyApp.instance;
        myApp.firebaseAnalytics.logEvent(myApp.getString(R.string.show_interstitial), bundle);
    }
}

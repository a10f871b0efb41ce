package com.syteto.videophotocollage.Activity;

import android.os.Bundle;

import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;

import app.ads.AdLoader;

public final class InterstitialListener extends p1.g_2 {
    public final SplashActivity.InterstitialLoadCallback parent;

    public InterstitialListener(SplashActivity.InterstitialLoadCallback callback) {
        this.parent = callback;
    }

    @Override
    public final void k() {
        Bundle bundle = new Bundle();
        String id = this.parent.adId;
        if (id != null && !id.equals("")) {
            bundle.putString("adId", this.parent.adId);
        }
        MyApp.instance.firebaseAnalytics.a("ad_clicked_interstitial", bundle);
    }

    @Override
    public final void l() {
        AdLoader.lastShownTime = System.currentTimeMillis();
        this.parent.activity.proceedAfterAd();
        this.parent.activity.interstitialAd = null;
        Bundle bundle = new Bundle();
        String id = this.parent.adId;
        if (id != null && !id.equals("")) {
            bundle.putString("adId", this.parent.adId);
        }
        MyApp.instance.firebaseAnalytics.a("close_interstitial", bundle);
    }

    @Override
    public final void m() {
        this.parent.activity.proceedAfterAd();
        this.parent.activity.interstitialAd = null;
        Bundle bundle = new Bundle();
        String id = this.parent.adId;
        if (id != null && !id.equals("")) {
            bundle.putString("adId", this.parent.adId);
        }
        MyApp.instance.firebaseAnalytics.a("failed_to_show_interstitial", bundle);
    }

    @Override
    public final void n() {
        Bundle bundle = new Bundle();
        String id = this.parent.adId;
        if (id != null && !id.equals("")) {
            bundle.putString("adUnitId", this.parent.adId);
        }
        MyApp myApp = MyApp.instance;
        myApp.firebaseAnalytics.a(myApp.getString(R.string.show_interstitial), bundle);
    }
}

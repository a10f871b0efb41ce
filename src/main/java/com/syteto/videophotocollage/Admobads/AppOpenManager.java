/*
 * Loads app-open ads and shows one whenever the whole process returns to the foreground. The
 * object registers for activity callbacks, which keep currentActivity pointing at the latest
 * started or resumed activity. It also registers for process lifecycle events, whose ON_START runs
 * onStart. onStart shows a cached ad in currentActivity, or starts a load when no ad is fresh or
 * the splash activity is in front. Pro users, the global disable flag and the app's suspend flag
 * each stop onStart from loading or showing, and a cached ad counts as fresh for four hours after
 * it loaded.
 */
package com.syteto.videophotocollage.Admobads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.ads.AdConfigUtils;
import app.ads.AppOpenCallback;

import app.billing.BillingManager;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Activity currentActivity;
    public final MyApp app;
    public AppOpenAd appOpenAd = null;
    public long loadTime = 0;

    public AppOpenManager(MyApp myApp, String adUnitId) {
        this.app = myApp;

        myApp.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Does nothing for pro users or while a fresh ad is cached. The retry argument picks the reset
     * unit id instead of the current one, and both ids are resolved from the AppOpenAds config
     * key.
     */
    public final void loadAd(final Boolean retry) {
        if (BillingManager.isPro(this.app)) {
            return;
        }
        if (isAdAvailable()) {
            return;
        }
        String adUnitId = retry ? AdConfigUtils.getResetAdUnitId(this.app, MyApp.instance.getResources().getString(R.string.AppOpenAds)) : AdConfigUtils.getAdUnitId(this.app, MyApp.instance.getResources().getString(R.string.AppOpenAds));
        MyApp.instance.getResources().getString(R.string.AppOpenAds);
        final String unitId = adUnitId;
        this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError error) {
                Context context = MyApp.instance;
                // On failure the config's unit index is advanced. When advanceUnitIndex reports
                // true, another load starts with the reset id; otherwise no further attempt is
                // made from here.
                if (AdConfigUtils.advanceUnitIndex(AdConfigUtils.getAdsConfig(context, context.getString(R.string.AppOpenAds)), MyApp.instance.getString(R.string.AppOpenAds))) {
                    AppOpenManager.this.loadAd(Boolean.TRUE);
                }
                Bundle bundle = new Bundle();
                String id = unitId;
                if (id != null && !id.equals("")) {
                    bundle.putString("adId", unitId);
                    bundle.putString("adIdName", MyApp.instance.getResources().getString(R.string.AppOpenAds));
                }
                // Failure is logged under the same event name as a successful load, and the id and
                // key name are added only for a non-empty unit id.
                MyApp.instance.firebaseAnalytics.logEvent("show_app_open", bundle);
            }

            @Override
            public final void onAdLoaded(AppOpenAd loadedAd) {
                AppOpenAd ad = loadedAd;
                AppOpenManager.this.appOpenAd = ad;
                // The load time feeds the four-hour freshness check in isAdAvailable.
                AppOpenManager.this.loadTime = (new Date()).getTime();
                Bundle bundle = new Bundle();
                String id = unitId;
                if (id != null && !id.equals("")) {
                    bundle.putString("adId", unitId);
                    bundle.putString("adIdName", MyApp.instance.getResources().getString(R.string.AppOpenAds));
                }
                MyApp.instance.firebaseAnalytics.logEvent("show_app_open", bundle);
            }
        };

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();

        AppOpenAd.load(this.app, adUnitId, request, this.loadCallback);
    }

    /**
     * 4 * 3600000 ms is 14,400,000 ms. An ad loaded at 10:00 is still available at 13:59 and
     * expired from 14:00 onward, after which onStart loads a new one.
     */
    public final boolean isAdAvailable() {
        return this.appOpenAd != null &&
                ((new Date()).getTime() - this.loadTime) < 4 * 3600000L;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (MyApp.appOpenDisabled ||
                MyApp.instance.appOpenSuspended ||
                BillingManager.isPro(this.app) ||
                BillingManager.isPro(this.app)) {
            return;
        }
        // The flags were already checked false just above, so in practice this branch loads when
        // no fresh ad exists or the splash activity is current.
        if (!isAdAvailable() || MyApp.appOpenDisabled ||
                MyApp.instance.appOpenSuspended ||
                this.currentActivity.getClass().getName().contains("SplashActivity")) {
            loadAd(Boolean.FALSE);
        } else {
            // The callback is attached before show so that events from this display reach
            // AppOpenCallback.
            AppOpenCallback appOpenCallback = new AppOpenCallback(this);
            this.appOpenAd.setFullScreenContentCallback(appOpenCallback);
            if (BillingManager.isPro(this.app) ||
                    this.currentActivity.getClass().getName().contains("SplashActivity") ||
                    MyApp.appOpenDisabled ||
                    MyApp.instance.appOpenSuspended) {
                return;
            }
            this.appOpenAd.show(this.currentActivity);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Tracked on both start and resume so that onStart has an activity to show the ad in.
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        this.currentActivity = null;
    }
}

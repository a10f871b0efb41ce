/*
 * Listener on a banner AdView that logs one Firebase Analytics event per ad event, adding "adId"
 * and "adIdName" only when adId is non-empty. A successful load hands the AdView to the caller's
 * callback. A failed load calls the owning BannerAdLoader again with the container, name, callback
 * and size flag stored here, so the retry reuses the original request's arguments.
 */
package app.ads;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.syteto.videophotocollage.MyApp;

public final class BannerAdEvents extends AdListener {
    public final AdView adView;

    public final String adId;
    public final String adIdName;
    /**
     * May be null; onAdLoaded skips the callback in that case.
     */
    public final BannerAdLoader.BannerLoadCallback loadCallback;
    public final BannerAdLoader bannerLoader;
    public final FrameLayout container;
    public final Boolean useLargeSize;

    public BannerAdEvents(BannerAdLoader bannerAdLoader, String adId, String adIdName, BannerAdLoader.BannerLoadCallback bannerLoadCallback, AdView adView, FrameLayout container, Boolean useLargeSize) {
        this.bannerLoader = bannerAdLoader;
        this.adId = adId;
        this.adIdName = adIdName;
        this.loadCallback = bannerLoadCallback;
        this.adView = adView;
        this.container = container;
        this.useLargeSize = useLargeSize;
    }

    @Override
    public final void onAdClicked() {
        Bundle params = new Bundle();
        // An empty or null adId logs the event with no parameters at all, not even the name.
        if (this.adId != null && !this.adId.equals("")) {
            params.putString("adId", this.adId);
            params.putString("adIdName", this.adIdName);
        }

        MyApp.instance.firebaseAnalytics.logEvent("click_banner", params);
    }

    @Override
    public final void onAdClosed() {
        Bundle params = new Bundle();
        if (this.adId != null && !this.adId.equals("")) {
            params.putString("adId", this.adId);
            params.putString("adIdName", this.adIdName);
        }

        MyApp.instance.firebaseAnalytics.logEvent("close_banner", params);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Bundle params = new Bundle();
        if (this.adId != null && !this.adId.equals("")) {
            params.putString("adId", this.adId);
            params.putString("adIdName", this.adIdName);
        }

        // retry with the next configured unit id
        bannerLoader.loadBanner(this.container, false, this.adIdName, this.loadCallback, this.useLargeSize);
        MyApp.instance.firebaseAnalytics.logEvent("failed_banner", params);
    }

    @Override
    public final void onAdImpression() {
        Bundle params = new Bundle();
        if (this.adId != null && !this.adId.equals("")) {
            params.putString("adId", this.adId);
            params.putString("adIdName", this.adIdName);
        }

        MyApp.instance.firebaseAnalytics.logEvent("show_banner", params);
    }


    @Override
    public final void onAdLoaded() {
        Bundle params = new Bundle();
        if (this.adId != null && !this.adId.equals("")) {
            params.putString("adId", this.adId);
            params.putString("adIdName", this.adIdName);
        }

        if (this.loadCallback != null) {
            // The caller gets the view before the load event is logged.
            this.loadCallback.onBannerLoaded(this.adView);
        }
        MyApp.instance.firebaseAnalytics.logEvent("load_banner", params);
    }

    @Override
    public final void onAdOpened() {

    }
}

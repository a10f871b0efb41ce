package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;

import app.billing.BillingManager;

/**
 * The interstitial of one screen key (kept on MyApp). loadAd() fetches one, falling back through
 * the configured unit ids; showAd() shows it before a user action and then hands the action on:
 * the listener's openScreen(what) runs after the ad is closed or fails to show, or at once when
 * no ad is loaded or the user is pro.
 */
public final class AdLoader {

    /** When an interstitial was last closed (Splash resets it to 0 when it shows none). */
    public static long lastShownTime = 0L;

    public final Context context;

    /** The loaded ad, null when none is loaded. */
    public InterstitialAd loadedAd;
    /** The unit id of the loaded ad, null when none is loaded. */
    public String adUnitId;
    private String adIdName;

    /** Whom to tell when the action may go on; callers set it before showAd. */
    public AdActionListener actionListener;

    public interface AdActionListener {
        void openScreen(int what);
    }

    public AdLoader(Context context) {
        this.context = context;
    }

    private void setLoaded(InterstitialAd interstitialAd, String unitId) {
        loadedAd = interstitialAd;
        adUnitId = unitId;
    }

    private AdActionListener takeListener() {
        AdActionListener l = actionListener;
        actionListener = null;
        return l;
    }

    private void logEvent(String event, String adId) {
        Bundle params = new Bundle();
        if (adId != null && !adId.equals("")) {
            params.putString("adId", adId);
            params.putString("adIdName", adIdName);
        }
        MyApp.instance.firebaseAnalytics.logEvent(event, params);
    }

    /**
     * Loads the interstitial of the position adIdName (a key of the "ads" config). useCurrentUnit:
     * the configured unit (true) or the one the last failure moved on to (false); retry is true when
     * the loader tries the next unit after a failure.
     */
    public void loadAd(final Context loadContext, boolean useCurrentUnit, final String adIdName, Boolean retry) {
        if (BillingManager.isPro(loadContext)) return;
        this.adIdName = adIdName;
        final String adId = useCurrentUnit
                ? AdConfigUtils.getAdUnitId(loadContext, adIdName)
                : AdConfigUtils.getResetAdUnitId(loadContext, adIdName);
        InterstitialAd.load(loadContext, adId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                setLoaded(interstitialAd, adId);
                logEvent("ad_loaded_interstitial", adId);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                setLoaded(null, null);
                logEvent("failed_to_load_interstitial", adId);
                if (AdConfigUtils.advanceUnitIndex(AdConfigUtils.getAdsConfig(loadContext, adIdName), adIdName)) {
                    loadAd(loadContext, false, adIdName, true);
                }
            }
        });
    }

    public void showAd(Activity showActivity, final int what) {
        final AdActionListener target = takeListener();
        final InterstitialAd shown = loadedAd;
        if (shown == null || BillingManager.isPro(showActivity)) {
            if (target != null) target.openScreen(what);
            return;
        }
        final String adId = adUnitId;
        setLoaded(null, null);
        shown.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                logEvent("ad_clicked_interstitial", adId);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                logEvent(MyApp.instance.getString(R.string.show_interstitial), adId);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                lastShownTime = System.currentTimeMillis();
                logEvent("close_interstitial", adId);
                loadAd(context, true, adIdName, false);
                if (target != null) target.openScreen(what);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                logEvent("failed_to_show_interstitial", adId);
                loadAd(context, true, adIdName, false);
                if (target != null) target.openScreen(what);
            }
        });
        shown.show(showActivity);
    }
}

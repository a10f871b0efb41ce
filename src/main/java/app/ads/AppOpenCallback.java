/*
 * Full-screen callback for an app-open ad that keeps MyApp.instance.appOpenAdShowing in step with
 * display and asks AppOpenManager for a new ad after dismissal.
 */
package app.ads;

import com.syteto.videophotocollage.Admobads.AppOpenManager;
import com.syteto.videophotocollage.MyApp;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenCallback extends FullScreenContentCallback {

    public final AppOpenManager appOpenManager;

    public AppOpenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The shown ad is dropped and the flag cleared before loadAd(false) runs.
        appOpenManager.appOpenAd = null;
        MyApp.instance.appOpenAdShowing = false;
        appOpenManager.loadAd(false);

    }

    /**
     * A failed show changes nothing: the ad and the flag are left as they were.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {

    }


    @Override
    public final void onAdShowedFullScreenContent() {
        MyApp.instance.appOpenAdShowing = true;
    }
}

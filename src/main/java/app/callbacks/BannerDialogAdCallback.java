/*
 * Stores a freshly loaded banner AdView in MainActivity's static appOpenAd field, keeping it
 * reachable after the load completes.
 */
package app.callbacks;

import app.ads.BannerAdLoader;

import com.google.android.gms.ads.AdView;

import com.syteto.videophotocollage.Activity.MainActivity;

public final class BannerDialogAdCallback implements BannerAdLoader.BannerLoadCallback {
    @Override
    public final void onBannerLoaded(AdView adView) {
        MainActivity.appOpenAd = adView;
    }
}

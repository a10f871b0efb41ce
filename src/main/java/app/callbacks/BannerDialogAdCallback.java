package app.callbacks;

import app.ads.BannerAdLoader;

import com.syteto.videophotocollage.Activity.MainActivity;

/**
 * Stores each loaded ad in the static MainActivity.appOpenAd, replacing any earlier one.
 */
public final class BannerDialogAdCallback implements BannerAdLoader.BannerLoadCallback {
    @Override
    public final void onLoaded(f7.g_2 adView) {
        MainActivity.appOpenAd = adView;
    }
}

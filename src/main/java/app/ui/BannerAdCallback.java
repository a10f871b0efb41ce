/*
 * Stores each loaded banner AdView in the static WallpaperDetailFragment.nativeAd field, replacing
 * any earlier one.
 */
package app.ui;

import app.ads.BannerAdLoader;

import com.google.android.gms.ads.AdView;

public final class BannerAdCallback implements BannerAdLoader.BannerLoadCallback {
    @Override
    public final void onBannerLoaded(AdView adView) {
        WallpaperDetailFragment.nativeAd = adView;
    }
}

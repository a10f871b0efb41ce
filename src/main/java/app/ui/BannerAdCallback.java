package app.ui;

import app.ads.BannerAdLoader;

/**
 * Stores the loaded banner view in the static WallpaperDetailFragment.nativeAd field.
 */
public final class BannerAdCallback implements BannerAdLoader.BannerLoadCallback {
    @Override
    public final void onBannerLoaded(f7.g_2 adView) {
        WallpaperDetailFragment.nativeAd = adView;
    }
}

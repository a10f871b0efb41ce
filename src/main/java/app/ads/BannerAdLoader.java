package app.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.billing.BillingManager;

public final class BannerAdLoader {
    public final Activity activity;

    public BannerAdLoader(Activity activity) {
        this.activity = activity;
    }

    public final void loadBanner(final FrameLayout container, final Boolean useCurrentUnit, final String adIdName, final BannerLoadCallback loadCallback, final Boolean useLargeSize) {
        if (BillingManager.isPro(this.activity)) {
            if (loadCallback != null) {
                loadCallback.onBannerLoaded(null);
            }
            return;
        }
        final String adId;
        if (useCurrentUnit) {
            adId = AdConfigUtils.getAdUnitId(this.activity, adIdName);
        } else {
            if (!AdConfigUtils.advanceUnitIndex(AdConfigUtils.getAdsConfig(this.activity, adIdName), adIdName) && loadCallback != null) {
                loadCallback.onBannerLoaded(null);
                return;
            }
            adId = AdConfigUtils.getResetAdUnitId(this.activity, adIdName);
        }

        final AdView adView = new AdView(this.activity);
        adView.setAdUnitId(adId);

        final AdRequest requestBuilder = new AdRequest.Builder().build();
        AdSize adSize = null;
        AdSize defaultSize = AdSize.BANNER;
        if (useLargeSize) {
            adSize = AdSize.MEDIUM_RECTANGLE;
        } else if (container != null) {
            Display display = this.activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            float density = metrics.density;
            float containerWidth = container.getWidth();
            if (containerWidth == 0.0f) {
                containerWidth = (float) metrics.widthPixels;
            }
            int width = (int) (containerWidth / density);
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.activity, width);
        }
        if (adSize != null) {
            adView.setAdSize(adSize);
        } else {
            adView.setAdSize(defaultSize);
        }
        adView.loadAd(requestBuilder);

        adView.setAdListener(new BannerAdEvents(this, adId, adIdName, loadCallback, adView, container, useLargeSize));
    }

    public interface BannerLoadCallback {
        void onBannerLoaded(AdView adView);
    }
}

package app.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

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

        final f7.g_2 adView = new f7.g_2(this.activity);
        adView.setAdUnitId(adId);

        final f7.e_2 requestBuilder = new f7.e_2(new f7.e_2.a_2());
        f7.f_2 adSize = null;
        f7.f_2 defaultSize = f7.f_2.i;
        if (useLargeSize) {
            adSize = f7.f_2.m;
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
            Activity activity = this.activity;

            int maxHeight;
            int screenHeight = m8.m30.e(activity);
            if (screenHeight == -1) {
                adSize = f7.f_2.q;
            } else {
                // adaptive banner height: at most 15% of the screen, capped at 90 and at least 50
                maxHeight = Math.min(90, Math.round(screenHeight * 0.15f));

                int by2;
                if (width > 655) {
                    by2 = Math.round((width / 728.0f) * 90);
                } else if (width > 632) {
                    by2 = 81;
                } else if (width > 526) {
                    by2 = Math.round((width / 468.0f) * 60);
                } else if (width > 432) {
                    by2 = 68;
                } else {
                    by2 = Math.round((width / 320.0f) * 50);
                }

                int finalHeight = 50;
                finalHeight = Math.max(Math.min(by2, maxHeight), finalHeight);
                adSize = new f7.f_2(width, finalHeight);
            }
            adSize.d = true;
        }
        if (adSize != null) {
            adView.setAdSize(adSize);
        } else {
            adView.setAdSize(defaultSize);
        }
        adView.b(requestBuilder);

        adView.setAdListener(new BannerAdEvents(this, adId, adIdName, loadCallback, adView, container, useLargeSize));
    }

    public interface BannerLoadCallback {
        void onBannerLoaded(f7.g_2 adView);
    }
}

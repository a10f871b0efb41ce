// Stand-in for com.google.android.gms.ads.AdSize of Google Mobile Ads: a banner's size in dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Anchored adaptive banner: the standard height for the width, at most 15% of the screen height, between 50 and 90 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeight = Math.round(metrics.heightPixels / metrics.density);
        int maxHeight = Math.min(90, Math.round(screenHeight * 0.15f));
        int height;
        if (width > 655) {
            height = Math.round((width / 728.0f) * 90);
        } else if (width > 632) {
            height = 81;
        } else if (width > 526) {
            height = Math.round((width / 468.0f) * 60);
        } else if (width > 432) {
            height = 68;
        } else {
            height = Math.round((width / 320.0f) * 50);
        }
        return new AdSize(width, Math.max(Math.min(height, maxHeight), 50));
    }

    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}

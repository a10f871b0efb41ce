package app.ui;

import android.graphics.drawable.Drawable;

/**
 * Shows loadingAnimation while the image loads and hides it once a result arrives.
 */
public final class LoadingIndicatorListener implements y3.f_2<Drawable> {
    public final WallpaperDetailFragment fragment;

    public LoadingIndicatorListener(WallpaperDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj) {
        // 8 is View.GONE.
        this.fragment.loadingAnimation.setVisibility(8);
    }

    @Override
    public final void b() {
        // 0 is View.VISIBLE.
        this.fragment.loadingAnimation.setVisibility(0);
    }
}

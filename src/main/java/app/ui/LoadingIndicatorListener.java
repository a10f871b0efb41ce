/*
 * Glide listener that hides the detail fragment's loading animation whether the image arrives or
 * fails.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class LoadingIndicatorListener implements RequestListener<Drawable> {
    public final WallpaperDetailFragment fragment;

    public LoadingIndicatorListener(WallpaperDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.fragment.loadingAnimation.setVisibility(View.GONE);
        // Returning false lets Glide go on to deliver the image to its target as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.fragment.loadingAnimation.setVisibility(View.GONE);
        // Returning false here lets Glide go on with its usual failure handling, such as an error
        // placeholder.
        return false;
    }
}

/*
 * Click listener that forwards any click to the detail fragment's clickTarget via performClick, so
 * that view's own click handler runs.
 */
package app.ui;

import android.view.View;

public final class ClickDelegateListener implements View.OnClickListener {
    public final WallpaperDetailFragment fragment;

    public ClickDelegateListener(WallpaperDetailFragment wallpaperDetailFragment) {
        this.fragment = wallpaperDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.clickTarget.performClick();
    }
}

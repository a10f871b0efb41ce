/*
 * On any touch of the 3D detail screen, it records in preferences that the parallax hint was seen
 * and hides the swipe-up animation.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import app.wallpaper.PreferenceStore;

import com.syteto.videophotocollage.Activity.ThreeDWallpaperDetailsActivity;

public final class ParallaxTouchListener implements View.OnTouchListener {
    public final ThreeDWallpaperDetailsActivity activity;

    public ParallaxTouchListener(ThreeDWallpaperDetailsActivity threeDWallpaperDetailsActivity) {
        this.activity = threeDWallpaperDetailsActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Writing false to is_first_time_parallax on every touch is harmless, because the value
        // never changes.
        PreferenceStore.getInstance(this.activity).putBoolean("is_first_time_parallax", false);
        this.activity.swipeUpAnimation.setVisibility(View.GONE);
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}

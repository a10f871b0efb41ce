/*
 * Routes a click on the wallpaper detail screen's back view to the activity's onBackPressed, so
 * the view acts like the system back key.
 */
package app.callbacks;

import android.view.View;

import com.syteto.videophotocollage.Activity.HomeWallpaperDetailActivity;

public final class HomeBackClickListener implements View.OnClickListener {
    public final HomeWallpaperDetailActivity activity;

    public HomeBackClickListener(HomeWallpaperDetailActivity homeWallpaperDetailActivity) {
        this.activity = homeWallpaperDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeWallpaperDetailActivity homeWallpaperDetailActivity = this.activity;
        homeWallpaperDetailActivity.onBackPressed();
    }
}

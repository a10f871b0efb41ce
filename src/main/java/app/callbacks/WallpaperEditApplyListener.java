/*
 * Forwards an apply click on the wallpaper edit screen to the activity's onActionSelected with
 * action code 18; the activity decides what that code does.
 */
package app.callbacks;

import android.view.View;

import com.syteto.videophotocollage.Activity.WallpaperEditActivity;
import com.syteto.videophotocollage.MyApp;

public final class WallpaperEditApplyListener implements View.OnClickListener {
    public final WallpaperEditActivity activity;

    public WallpaperEditApplyListener(WallpaperEditActivity wallpaperEditActivity) {
        this.activity = wallpaperEditActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WallpaperEditActivity wallpaperEditActivity = this.activity;
        boolean featureEnabled = MyApp.featureEnabled;
        wallpaperEditActivity.onActionSelected(18);
    }
}

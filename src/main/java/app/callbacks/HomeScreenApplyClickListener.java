/*
 * Forwards a click on the home screen apply control to the edit activity as action code 17; the
 * lock screen listener uses the same entry point with code 16.
 */
package app.callbacks;

import android.view.View;

import com.syteto.videophotocollage.Activity.WallpaperEditActivity;
import com.syteto.videophotocollage.MyApp;

public final class HomeScreenApplyClickListener implements View.OnClickListener {
    public final WallpaperEditActivity activity;

    public HomeScreenApplyClickListener(WallpaperEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WallpaperEditActivity wallpaperEditActivity = this.activity;
        boolean adCompleted = MyApp.flagY;
        wallpaperEditActivity.onActionSelected(17);
    }
}

/*
 * Forwards a click on the lock screen apply control to the edit activity as action code 16; the
 * home screen listener uses code 17.
 */
package app.callbacks;

import android.view.View;

import com.syteto.videophotocollage.Activity.WallpaperEditActivity;
import com.syteto.videophotocollage.MyApp;

public final class LockScreenApplyClickListener implements View.OnClickListener {
    public final WallpaperEditActivity activity;

    public LockScreenApplyClickListener(WallpaperEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WallpaperEditActivity wallpaperEditActivity = this.activity;
        boolean adCompleted = MyApp.flagY;
        wallpaperEditActivity.onActionSelected(16);
    }
}

/*
 * Reports the 3D wallpaper edit as finished by calling the edit activity's onEditDone with action
 * code 14; the activity decides how that code is handled.
 */
package app.callbacks;

import android.view.View;

import com.syteto.videophotocollage.Activity.ThreeDWallpaperEditActivity;
import com.syteto.videophotocollage.MyApp;

import java.util.Objects;

public final class ThreeDEditClickListener implements View.OnClickListener {
    public final ThreeDWallpaperEditActivity activity;

    public ThreeDEditClickListener(ThreeDWallpaperEditActivity threeDWallpaperEditActivity) {
        this.activity = threeDWallpaperEditActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ThreeDWallpaperEditActivity threeDWallpaperEditActivity = this.activity;
        int initialValue = ThreeDWallpaperEditActivity.INITIAL_VALUE;
        // Throws NullPointerException at click time if the listener was built with a null
        // activity.
        Objects.requireNonNull(threeDWallpaperEditActivity);
        boolean featureEnabled = MyApp.featureEnabled;
        threeDWallpaperEditActivity.onEditDone(14);
    }
}

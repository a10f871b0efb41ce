/*
 * Mirrors the auto wallpaper switch into the preference store, writing "true" or "false" under the
 * check_switch key each time the switch is toggled.
 */
package app.callbacks;

import android.widget.CompoundButton;

import app.wallpaper.PreferenceStore;

import com.syteto.videophotocollage.Activity.AutoWallpaperChangerActivity;

public final class AutoSwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PreferenceStore settings;

    public AutoSwitchCheckListener(PreferenceStore settings) {
        this.settings = settings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean ischeck) {
        PreferenceStore sharedPreferenceHelper = this.settings;
        int i2 = AutoWallpaperChangerActivity.DEFAULT_VALUE;
        // The value is stored as text, so any code reading check_switch gets the strings "true" or
        // "false", not a boolean.
        if (ischeck) {
            sharedPreferenceHelper.putString("check_switch", "true");
        } else {
            sharedPreferenceHelper.putString("check_switch", "false");
        }
    }
}

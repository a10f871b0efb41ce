/*
 * Applies the auto wallpaper settings when the user confirms. With fewer than two images, it
 * refuses with a toast and turns the switch off. Otherwise it maps the spinner label to a minute
 * interval on the activity. If the switch is on, it saves the label and either shows an ad or
 * calls the reward callback directly with action code 14. If the switch is off, it cancels the
 * alarm.
 */
package app.callbacks;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import app.ads.AdLoader;
import app.wallpaper.AlarmScheduler;
import app.wallpaper.PreferenceStore;

import com.syteto.videophotocollage.Activity.AutoWallpaperChangerActivity;
import com.syteto.videophotocollage.MyApp;

import java.util.Objects;

public final class IntervalSwitchClickListener implements View.OnClickListener {
    public final AutoWallpaperChangerActivity activity;
    public final Spinner spinner;
    public final PreferenceStore settings;
    public final Switch toggle;

    public IntervalSwitchClickListener(AutoWallpaperChangerActivity activity, Spinner spinner, PreferenceStore settings, Switch toggle) {
        this.activity = activity;
        this.spinner = spinner;
        this.settings = settings;
        this.toggle = toggle;
    }

    @Override
    public final void onClick(View view) {
        AutoWallpaperChangerActivity activity = this.activity;
        AdapterView spinner = this.spinner;
        PreferenceStore sharedPreferenceHelper = this.settings;
        Switch aSwitch = this.toggle;
        int i2 = AutoWallpaperChangerActivity.DEFAULT_VALUE;

        Objects.requireNonNull(activity);
        // Concatenating with an empty string turns a null selection into the text "null"; that
        // matches no label and falls through to 720 minutes.
        String selectedTime = "" + spinner.getSelectedItem();
        // At least two images are required; with 0 or 1, the feature stays off and the stored
        // switch state is reset to "false".
        if (activity.imagePaths == null || activity.imagePaths.size() <= 1) {
            Toast.makeText(activity, "Please Download more then 2 Wallpaper And then Apply ...",
                    Toast.LENGTH_LONG).show();
            sharedPreferenceHelper.putString("check_switch", "false");
            aSwitch.setChecked(false);
            return;
        }

        // Five minutes is the default and is kept for an empty label or "5 Minutes"; any
        // unrecognized label, such as "12 Hours", gets 720.
        activity.intervalMinutes = 5;

        if (!TextUtils.isEmpty(selectedTime) && !selectedTime.equals("5 Minutes")) {
            if (selectedTime.equals("10 Minutes")) {
                activity.intervalMinutes = 10;
            } else if (selectedTime.equals("15 Minutes")) {
                activity.intervalMinutes = 15;
            } else if (selectedTime.equals("30 Minutes")) {
                activity.intervalMinutes = 30;
            } else if (selectedTime.equals("1 Hours")) {
                activity.intervalMinutes = 60;
            } else if (selectedTime.equals("2 Hours")) {
                activity.intervalMinutes = 120;
            } else if (selectedTime.equals("6 Hours")) {
                activity.intervalMinutes = 360;
            } else {
                activity.intervalMinutes = 720;
            }
        }

        if (aSwitch.isChecked()) {
            Log.i("Time : ", "" + activity.intervalMinutes);
            // The label is stored under interval, not the minute count, so "2 Hours" is saved
            // rather than 120.
            sharedPreferenceHelper.putString("interval", "" + spinner.getSelectedItem());

            boolean adCompleted = MyApp.flagY;
            // Both paths end with code 14 on the activity; when an ad loader exists, the activity
            // is first registered as its listener.
            AdLoader adLoader = MyApp.instance.adLoader;
            if (adLoader != null) {
                adLoader.actionListener = activity;
                adLoader.showAd(activity, 14);
            } else {
                activity.onRewardEarned(14);
            }
        } else {
            AlarmScheduler.cancelAlarm(activity);
            Toast.makeText(activity, "Auto Wallpaper Disable...",
                    Toast.LENGTH_LONG).show();
        }
    }
}

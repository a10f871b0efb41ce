/*
 * Re-arms the wallpaper alarm after the device finishes booting when rotation is on, using the
 * same label-to-minutes mapping as AlarmReceiver. When the switch is stored as anything other than
 * "true", it cancels the alarm instead.
 */
package com.syteto.videophotocollage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.wallpaper.AlarmScheduler;
import app.wallpaper.PreferenceStore;

public class AutoStart extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context);
        String value = preferenceStore.getString("check_switch");
        int interval = 5;
        // With no stored switch value, nothing is scheduled or cancelled.
        if (TextUtils.isEmpty(value))
            return;

        if (value.equals("true") || value.equals(true)) {
            // With rotation on, any action other than boot completed leaves the alarm untouched.
            if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
                value = preferenceStore.getString("interval");

                // Same mapping as AlarmReceiver: an empty value or "5 Minutes" gives 5, and any
                // unknown non-empty label gives 720 minutes.
                if (!TextUtils.isEmpty(value) && !value.equals("5 Minutes")) {
                    if (value.equals("10 Minutes")) {
                        interval = 10;
                    } else if (value.equals("15 Minutes")) {
                        interval = 15;
                    } else if (value.equals("30 Minutes")) {
                        interval = 30;
                    } else if (value.equals("1 Hours")) {
                        interval = 60;
                    } else if (value.equals("2 Hours")) {
                        interval = 120;
                    } else if (value.equals("6 Hours")) {
                        interval = 360;
                    } else interval = 720;
                }

                AlarmScheduler.scheduleAlarm(context, interval);
            }
        } else {
            AlarmScheduler.cancelAlarm(context);
        }
    }
}

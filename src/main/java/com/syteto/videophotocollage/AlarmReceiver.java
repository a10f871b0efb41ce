/*
 * Handles the periodic wallpaper alarm. On the auto-changer action it works out the interval from
 * the stored label and schedules the next alarm. It then picks a random image from the wallpaper
 * folder and sets it as the system wallpaper. A shared ContextHolder, created on first use,
 * supplies the context for finding the folder, and its lock runs overlapping broadcasts one at a
 * time. A partial wake lock keeps the CPU running for the whole job.
 */
package com.syteto.videophotocollage;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import app.wallpaper.AlarmScheduler;
import app.wallpaper.ApiClient;
import app.wallpaper.ContextHolder;
import app.wallpaper.PreferenceStore;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Created once and kept in a static field, so later broadcasts in the same process reuse
        // it.
        if (ContextHolder.instance == null) {
            ContextHolder.instance = new ContextHolder(context);
        }
        ContextHolder contextHolder = ContextHolder.instance;
        synchronized (ContextHolder.lock) {

            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // The partial wake lock keeps the CPU on while the screen may be off. The finally
            // block releases it even if decoding or setting the wallpaper throws.
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,"4K Wallpapers:PARTIAL WAKE LOCK");
            wl.acquire();
            try {

            Log.i("AppAlarmReceiver", "Alarm Received. Action: " + 0 + " " + intent.getAction());
            Log.i("AppAlarmReceiver", "::::::::::: Alarm Received" + 0);

            String action = intent.getAction();
            Log.e("Action : ", action);

            // Any other action skips straight to the closing log and changes nothing.
            if (!TextUtils.isEmpty(action)) {
                if (action.equals("com.app.4khdwallpaper.ALARM_AUTO_CHANGER")) {
                    String intervalValue = PreferenceStore.getInstance(context).getString("interval");
                    // An empty value or "5 Minutes" keeps 5. Each known label maps to its minutes,
                    // for example "2 Hours" to 120. Any other text, "12 Hours" included, falls to
                    // 720.
                    int interval = 5;

                    if (!TextUtils.isEmpty(intervalValue) && !intervalValue.equals("5 Minutes")) {
                        if (intervalValue.equals("10 Minutes")) {
                            interval = 10;
                        } else if (intervalValue.equals("15 Minutes")) {
                            interval = 15;
                        } else if (intervalValue.equals("30 Minutes")) {
                            interval = 30;
                        } else if (intervalValue.equals("1 Hours")) {
                            interval = 60;
                        } else if (intervalValue.equals("2 Hours")) {
                            interval = 120;
                        } else if (intervalValue.equals("6 Hours")) {
                            interval = 360;
                        } else interval = 720;
                    }
                    // The next alarm is scheduled before the image step, so scheduling happens
                    // even when the folder is empty or decoding fails.
                    AlarmScheduler.scheduleAlarm(context, interval);
                    ArrayList<Object> imagePaths = ApiClient.listImageFiles(new File(ApiClient.getWallpaperDir(contextHolder.context)));

                    // nextInt(size) gives an index from 0 to size-1, for example 0 to 3 for four
                    // images. This empty check prevents the IllegalArgumentException that
                    // nextInt(0) would throw.
                    if (!imagePaths.isEmpty()) {
                        // pick a random stored image as the new wallpaper
                        Object imagePath = imagePaths.get(new Random().nextInt(imagePaths.size()));
                        Log.e("Random_Image : ", imagePath + "");

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        // decodeFile returns null for a missing or unreadable file, and then the
                        // wallpaper stays as it was.
                        Bitmap image = BitmapFactory.decodeFile(imagePath + "", options);

                        if (image != null) {
                            try {
                                WallpaperManager manager = WallpaperManager.getInstance(context);
                                manager.setBitmap(image);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            Log.i("AppAlarmReceiver", "Alarm Received. Action: " + 9);
            } finally {
                wl.release();
            }
        }
    }
}

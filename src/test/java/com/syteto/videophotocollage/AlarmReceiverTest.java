/*
 * Checks in Robolectric that the changer's alarm sets the system wallpaper from a file in the
 * app's wallpaper folder and arms the next alarm after the stored interval. It also checks that a
 * boot re-arms the alarm only while the stored switch is "true". Alarm timing is read through
 * AutoWallpaperChangerActivityTest's helpers.
 */
package com.syteto.videophotocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;

import app.wallpaper.ApiClient;
import app.wallpaper.PreferenceStore;

import com.syteto.videophotocollage.Activity.AutoWallpaperChangerActivityTest;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The changer's alarm and its re-arming after a boot. */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    private Application app;
    private PreferenceStore prefs;

    @Before
    public void setUp() {
        // Starts the shared test server and copies the fetched remote config into the preferences,
        // so each test begins from the app's start-up state.
        TestApp.configure();
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceStore.getInstance(app);
    }

    @Test
    public void theAlarmSetsOneOfTheWallpapersAndRearms() throws Exception {
        // With a single file in the folder, the receiver can only pick w01.png.
        Files.copy(new File("stubs/server/data/media/full/w01.png").toPath(), new File(ApiClient.getWallpaperDir(app), "w01.png").toPath());
        prefs.putString("interval", "2 Hours");
        new AlarmReceiver().onReceive(app, new Intent("com.app.4khdwallpaper.ALARM_AUTO_CHANGER"));
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // "2 Hours" is 2 × 60 = 120 minutes until the next alarm.
        assertEquals(120, AutoWallpaperChangerActivityTest.minutesToAlarm());
    }

    @Test
    public void aBootRearmsTheChangerWhileItIsOnWithItsInterval() {
        prefs.putString("check_switch", "true");
        prefs.putString("interval", "12 Hours");
        new AutoStart().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(720, AutoWallpaperChangerActivityTest.minutesToAlarm());
        // The boot above left an alarm set, so the null below expects a boot with the switch off
        // to remove that alarm.
        prefs.putString("check_switch", "false");
        new AutoStart().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(AutoWallpaperChangerActivityTest.alarms().getNextScheduledAlarm());
    }
}

/*
 * Copies PNGs from stubs/server/data/media/full into the app's wallpaper folder, opens the
 * changer, sets the interval spinner and the switch, and taps Apply. The tests then check the
 * stored "check_switch" and "interval" values, the next alarm in Robolectric's `AlarmManager`
 * shadow, and the system wallpaper. `setUp` configures `TestApp` and fetches the preference store
 * before each test. `alarms()` and `minutesToAlarm()` are public and static, so other tests can
 * read the alarm too.
 */
package com.syteto.videophotocollage.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.widget.Spinner;
import android.widget.Switch;

import app.wallpaper.ApiClient;
import app.wallpaper.PreferenceStore;

import com.syteto.videophotocollage.R;
import com.syteto.videophotocollage.TestApp;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The auto changer from the drawer: the downloaded wallpapers, the interval, the switch and Apply. */
@RunWith(RobolectricTestRunner.class)
public class AutoWallpaperChangerActivityTest {
    private Application app;
    private PreferenceStore prefs;

    @Before
    public void setUp() {
        TestApp.configure();
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceStore.getInstance(app);
    }

    /** Downloads n wallpapers, opens the changer, sets the interval and the switch, and taps Apply. */
    private AutoWallpaperChangerActivity apply(int photos, int interval, boolean on) throws Exception {
        // Files are named w01.png upward from 1, so the names follow that pattern only up to 9
        // photos. `Files.copy` throws if the target already exists, so `apply` can copy each file
        // only once per fresh folder.
        for (int i = 1; i <= photos; i++) {
            Files.copy(new File("stubs/server/data/media/full/w0" + i + ".png").toPath(), new File(ApiClient.getWallpaperDir(app), "w0" + i + ".png").toPath());
        }
        // `setup()` runs create, start and resume, so the spinner and switch exist before they are
        // set.
        AutoWallpaperChangerActivity changer = Robolectric.buildActivity(AutoWallpaperChangerActivity.class).setup().get();
        ((Spinner) changer.findViewById(R.id.spn_time_interval)).setSelection(interval);
        ((Switch) changer.findViewById(R.id.switch1)).setChecked(on);
        changer.findViewById(R.id.tv_apply).performClick();
        // Idling 200 ms lets the work posted by Apply, such as setting the wallpaper, finish
        // before the caller checks it.
        TestApp.idle(200);
        return changer;
    }

    public static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    /** Minutes from now to the pending alarm. */
    public static long minutesToAlarm() {
        // Milliseconds to the alarm are divided by 60000.0 and rounded. For example, an alarm
        // 299,800 ms away gives 4.997, which rounds to 5, so the time spent since scheduling
        // doesn't shift the result. Use it only when an alarm is expected, because a null next
        // alarm throws here.
        return Math.round((alarms().getNextScheduledAlarm().triggerAtTime - System.currentTimeMillis()) / 60000.0);
    }

    @Test
    public void theSwitchOnArmsTheAlarmAndSetsTheFirstPhoto() throws Exception {
        // Spinner index 0 is stored as "5 Minutes", and the armed alarm is five minutes away.
        AutoWallpaperChangerActivity changer = apply(2, 0, true);
        assertEquals(2, changer.photoGrid.getAdapter().getItemCount());
        assertEquals("true", prefs.getString("check_switch"));
        assertEquals("5 Minutes", prefs.getString("interval"));
        assertEquals(5, minutesToAlarm());
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // After a successful Apply the changer closes itself.
        assertTrue(changer.isFinishing());
    }

    @Test
    public void oneWallpaperIsNotEnoughAndTurnsTheSwitchOff() throws Exception {
        // With a single photo, Apply turns the switch back off, stores "false" and arms no alarm.
        AutoWallpaperChangerActivity changer = apply(1, 0, true);
        assertEquals("false", prefs.getString("check_switch"));
        assertFalse(((Switch) changer.findViewById(R.id.switch1)).isChecked());
        assertNull(alarms().getNextScheduledAlarm());
    }

    @Test
    public void theSwitchOffCancelsTheAlarm() throws Exception {
        apply(2, 0, true);
        // A fresh changer after the first Apply; turning its switch off and applying cancels the
        // armed alarm.
        AutoWallpaperChangerActivity changer = Robolectric.buildActivity(AutoWallpaperChangerActivity.class).setup().get();
        ((Switch) changer.findViewById(R.id.switch1)).setChecked(false);
        changer.findViewById(R.id.tv_apply).performClick();
        // No idle follows the click, so the cancel and the preference write happen synchronously
        // inside the Apply handler.
        assertEquals("false", prefs.getString("check_switch"));
        assertNull(alarms().getNextScheduledAlarm());
    }
}

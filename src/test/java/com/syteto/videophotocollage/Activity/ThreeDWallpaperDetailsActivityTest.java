/*
 * Runs the app from its main screen into the 3D wallpaper detail and the live wallpaper, with a
 * paused choreographer and a fake rotation-vector sensor. run steps the main looper 50 ms at a
 * time and lets the app's own threads work, until a condition holds or 30 s of real time pass.
 * Every wait goes through run. open taps the nth tile of the 3D tab and builds the detail screen
 * from the intent that tap started. The cases then check the unpacked package, the live-wallpaper
 * chooser, the engine's layer offset after a tilt, and the editor opened for an editable item.
 */
package com.syteto.videophotocollage.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;
import com.syteto.videophotocollage.TestApp;
import com.syteto.videophotocollage.services.ThreeDLiveWallpaper;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSensor;

import app.sensors.RenderThread;
import app.ui.ThreeDFragment;
import app.wallpaper.ApiClient;
import app.wallpaper2.ThreeDRenderer;

@RunWith(RobolectricTestRunner.class)
public class ThreeDWallpaperDetailsActivityTest {
    /**
     * Created in open and reused by tilt, so open must run before any tilt.
     */
    private Sensor rotation;

    /** The clock runs (frames, posted work) and the app's threads work, until cond holds or 30 s passed. */
    static boolean run(BooleanSupplier cond) {
        // The 30 s limit is real time, while the fake clock moves 50 ms per pass independently of
        // it.
        for (long end = System.currentTimeMillis() + 30000; !cond.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            TestApp.idle(0);
        }
        // The condition is checked again after the loop, so a timeout returns false and the
        // caller's assertTrue fails.
        return cond.getAsBoolean();
    }

    /** The app from its main screen: the 3D tab's item n tapped, its package loaded in the detail screen. */
    private ThreeDWallpaperDetailsActivity open(int n) {
        TestApp.configure();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MyApp.storagePermissions);
        // The sensor must be registered before the screens and the engine look for it, and tilt
        // sends events from this same instance.
        rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(rotation);
        ShadowChoreographer.setPaused(true);  // frames as time passes: the Double tab re-animates for ever
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ThreeDFragment tab = main.threeDFragment;
        assertTrue(run(() -> tab.adapter != null && tab.adapter.getItemCount() == 6));  // "Editable" tile + 5
        // Switches the pager to page 1, then scrolls the 3D tab's list so that row n gets laid
        // out.
        main.viewPager.setCurrentItem(1);
        tab.recyclerView.scrollToPosition(n);
        // A view holder exists only once the row is laid out, so the click has to wait for it.
        assertTrue(run(() -> tab.recyclerView.findViewHolderForAdapterPosition(n) != null));
        tab.recyclerView.findViewHolderForAdapterPosition(n).itemView.performClick();
        // The detail is built from the intent the tile tap started, so it receives that intent's
        // extras.
        ThreeDWallpaperDetailsActivity detail = Robolectric.buildActivity(ThreeDWallpaperDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The screen counts as loaded once its renderer holds three layer bitmaps, one for each
        // layer image checked below.
        assertTrue(run(() -> detail.renderer.getLayerBitmaps().size() == 3));
        return detail;
    }

    private void tilt(float... quaternion) {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Delivers one rotation-vector event with the given quaternion values to the sensor's
        // listeners.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(rotation).setValues(quaternion).build());
    }

    @Test
    public void aListedPackageIsUnpackedSetAndTheEngineMovesItsLayersWithTheTilt() {
        ThreeDWallpaperDetailsActivity detail = open(1);  // latest first
        assertEquals("t05.zip", detail.currentRecord.getResUrl());
        // Lists the folder the package was unpacked into, and sorting makes the comparison
        // independent of file-system order.
        String[] unpacked = new File(ApiClient.getParallaxSubDir(detail, "t05.zip")).list();
        Arrays.sort(unpacked);
        assertArrayEquals(new String[]{"l1.png", "l2.png", "l3.png", "setting.lyson"}, unpacked);

        detail.findViewById(R.id.btn_apply).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        // Apply opens the system live-wallpaper picker, preset to this app's wallpaper service.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(detail, ThreeDLiveWallpaper.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        // the system creates the engine; its renderer draws the stored layers, moved by the tilt
        ThreeDLiveWallpaper.ThreeDEngine engine = (ThreeDLiveWallpaper.ThreeDEngine)
                Robolectric.setupService(ThreeDLiveWallpaper.class).onCreateEngine();
        engine.onVisibilityChanged(true);
        ThreeDRenderer renderer = engine.renderer;
        // The engine's renderer holds layers 1, 2 and 3, the same layers the detail screen loaded.
        assertEquals(Set.of(1, 2, 3), renderer.getLayerBitmaps().keySet());
        // A 720 by 1280 surface is taller than wide, which is the portrait case the assertion
        // below relies on.
        renderer.onSurfaceChanged(null, 720, 1280);
        // The identity quaternion sets the starting orientation, and the next event is measured
        // against it.
        tilt(0, 0, 0, 1);
        tilt((float) Math.sin(0.1), 0, 0, (float) Math.cos(0.1));  // 0.2 rad about the x axis
        // sin(0.1) and cos(0.1) are the half-angle terms of a 0.2 rad turn. After one frame, the
        // offset is (0, -0.2 / MAX_TILT) within 1e-3.
        renderer.onDrawFrame(null);
        // portrait: the (roll, pitch) change, signed as SensorManager.getAngleChange gives it
        assertArrayEquals(new float[]{0f, -0.2f / RenderThread.MAX_TILT}, renderer.getGyroOffset(), 1e-3f);
    }

    @Test
    public void theEditButtonOfAnEditableWallpaperOpensTheEditorOnItsTemplate() {
        ThreeDWallpaperDetailsActivity detail = open(3);
        // Item 3 is the editable package t03.zip.
        assertEquals("t03.zip", detail.currentRecord.getResUrl());
        detail.findViewById(R.id.btn_Edit_wall).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        // The editor is built from the intent that the Edit button started.
        ThreeDWallpaperEditActivity editor = Robolectric.buildActivity(ThreeDWallpaperEditActivity.class, edit).setup().get();
        RecyclerView inputs = editor.findViewById(R.id.rc_inputs);
        // The editor is ready once its inputs list shows six rows.
        assertTrue(run(() -> inputs.getAdapter() != null && inputs.getAdapter().getItemCount() == 6));
    }
}

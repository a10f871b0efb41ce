/*
 * Runs FirebaseRemoteConfig.fetchAndActivate against a local WallpaperServer, chosen through the
 * wallpaper.server system property, with a FirebaseInitListener attached. On success the listener
 * must copy the fetched values into PreferenceStore; on failure the stored values must stay. The
 * plain Application in @Config keeps the app's own start from running, so each test drives this
 * step itself.
 */
package b5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import app.wallpaper.PreferenceStore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.WallpaperServer;

/** The start's Remote Config step (as MyApp runs it) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirebaseInitListenerTest {
    /**
     * Started before each test and stopped after it.
     */
    private WallpaperServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test, so the request log starts empty.
        server = WallpaperServer.start(0);
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // The property is cleared, so a server address does not leak into later tests.
        System.clearProperty("wallpaper.server");
        server.stop();
    }

    /**
     * Starts the fetch, attaches the listener, waits for the task, then runs the listener posted
     * to the main looper, and fails if the task never completed.
     */
    private Task<Boolean> fetchAndStore() throws InterruptedException {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Task<Boolean> task = remoteConfig.fetchAndActivate();
        task.addOnCompleteListener(new FirebaseInitListener(context, remoteConfig));
        // the listener is posted to the main looper once the task completes on the fetch thread
        for (int i = 0; i < 500 && !task.isComplete(); i++) {
            Thread.sleep(10);
        }
        // Ten short rounds of sleep and idle give the posted listener time to arrive and run.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(task.isComplete());
        return task;
    }

    @Test
    public void fetchedConfigFillsThePreferencesTheAppReads() throws Exception {
        PreferenceStore prefs = PreferenceStore.getInstance(context);
        // Before any fetch, maintenance reads true and the wallpaper API is unset.
        assertTrue(prefs.getBoolean("App_Maintenance"));
        assertNull(prefs.getWallpaperApi());
        // Must be set before the fetch, which reads the server address from it.
        System.setProperty("wallpaper.server", server.url());

        assertTrue(fetchAndStore().isSuccessful());

        assertTrue(server.requests().contains("/remote-config"));
        // The stored URLs are built on the server's own address.
        assertEquals(server.url() + "api/wallpapers", prefs.getWallpaperApi());
        assertEquals(server.url() + "api/splash", prefs.getSplashWallpaperApi());
        assertEquals(server.url() + "3d/", prefs.getParallaxresUrl());
        assertTrue(prefs.getIs_Show_Edit());
        assertEquals("Today's Gift", prefs.getTd_dialog().getTdDialogHeader());
        assertEquals("1", new JSONObject(prefs.getString("ads")).getString("AllAdsOn"));
        assertFalse(prefs.getBoolean("App_Maintenance"));
        assertFalse(prefs.getBoolean("App_User_Move"));
        assertEquals("19", prefs.getString("App_Update"));
        assertTrue(prefs.getBoolean("Ratedialog"));
    }

    @Test
    public void failedFetchKeepsTheStoredValues() throws Exception {
        PreferenceStore prefs = PreferenceStore.getInstance(context);
        // Values preset so the test can see they are not overwritten.
        prefs.putBoolean("App_Maintenance", false);
        prefs.putString("App_Update", "19");
        // A base path the server does not serve, so the fetch fails.
        System.setProperty("wallpaper.server", server.url() + "missing/");

        assertFalse(fetchAndStore().isSuccessful());

        assertFalse(prefs.getBoolean("App_Maintenance"));
        assertEquals("19", prefs.getString("App_Update"));
    }
}

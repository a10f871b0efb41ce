package com.syteto.videophotocollage;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import b5.FirebaseInitListener;

import com.syteto.videophotocollage.Activity.MainActivity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.WallpaperServer;

/**
 * What the app's tests share: one server stand-in for the whole test run (AppConstants keeps the
 * URLs it first reads, so every test must see the same server), the remote config fetched from it
 * into the preferences as the start does, and waiting for the app's background work.
 */
public final class TestApp {
    private static WallpaperServer server;

    private TestApp() {
    }

    /** The server stand-in, started once; the app's setting points at it. */
    public static synchronized WallpaperServer server() {
        if (server == null) {
            try {
                server = WallpaperServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("wallpaper.server", server.url());
        return server;
    }

    /** Fetches the remote config and stores it in the preferences, as MyApp's listener does. */
    public static void configure() {
        server();
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Task<Boolean> task = remoteConfig.fetchAndActivate();
        task.addOnCompleteListener(new FirebaseInitListener(RuntimeEnvironment.getApplication(), remoteConfig));
        if (!await(task::isComplete, 5000)) {
            throw new IllegalStateException("remote config not fetched");
        }
        idle(50);
    }

    /**
     * Starts the main screen as the start does; its list tasks run after its first frame, as on a
     * phone where the server is slower than the frame.
     */
    public static MainActivity startMain(Intent intent) {
        CountDownLatch firstFrame = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                firstFrame.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent.setAction("main")).setup().get();
        idle(100);
        firstFrame.countDown();
        return main;
    }

    /** Lets the main looper and the app's threads run for about ms milliseconds. */
    public static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper until the condition holds; false when it did not within ms. */
    public static boolean await(BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

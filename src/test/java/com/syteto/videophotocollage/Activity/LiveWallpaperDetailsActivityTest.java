/*
 * The first test walks from `MainActivity`'s live tab to `LiveWallpaperDetailsActivity`. It waits
 * for the video download, taps Set and checks the chooser intent and the copied file. It then
 * drives `VideoLiveWallpaper`'s engine as the system would. With `ShadowChoreographer` paused,
 * frames arrive only as the looper clock moves, so `run()` advances the clock and drains the app's
 * threads together. The second test opens the details screen at a position with no record.
 */
package com.syteto.videophotocollage.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;
import com.syteto.videophotocollage.TestApp;
import com.syteto.videophotocollage.services.VideoLiveWallpaper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.ui.LiveFragment;
import app.wallpaper.ApiClient;
import app.wallpaper.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperDetailsActivityTest {

    /** The clock runs (frames, posted work) and the app's threads work, until cond holds or 30 s passed. */
    static boolean run(BooleanSupplier cond) {
        // Each pass advances the main looper 50 ms of virtual time, then drains the app's threads.
        // The loop stops once the condition holds or 30 s of real time have passed.
        for (long end = System.currentTimeMillis() + 30000; !cond.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            TestApp.idle(0);
        }
        // Checks the condition once more, so a condition met on the last pass still counts.
        return cond.getAsBoolean();
    }

    @Test
    public void aListedVideoIsDownloadedSetAndPlayedByTheWallpaperEngine() throws Exception {
        TestApp.configure();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MyApp.storagePermissions);
        ShadowChoreographer.setPaused(true);  // frames as time passes: the Double tab re-animates for ever
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LiveFragment tab = main.liveFragment;
        // The live tab's adapter must be created and hold the four listed videos.
        assertTrue(run(() -> tab.adapter != null && tab.adapter.getItemCount() == 4));
        assertEquals("v04.mp4", MyApp.instance.videoRecords.get(0).getVideoUrl());  // latest first
        // Tab 2 is the live tab; showing it lets its `RecyclerView` lay out rows so position 0
        // gets a view holder.
        main.viewPager.setCurrentItem(2);
        assertTrue(run(() -> tab.recyclerView.findViewHolderForAdapterPosition(0) != null));
        tab.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imv_wallpaper).performClick();
        LiveWallpaperDetailsActivity detail = Robolectric.buildActivity(LiveWallpaperDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        File video = new File(ApiClient.getVideoDir(detail), "v04.mp4");
        // Waits until the video file is downloaded and the player exists.
        assertTrue(run(() -> video.exists() && detail.player != null));

        detail.findViewById(R.id.btn_set).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        // The chooser names `VideoLiveWallpaper` as the live wallpaper component.
        assertEquals(new ComponentName(detail, VideoLiveWallpaper.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // Set copies the video to file.mp4 in the app's files folder, byte for byte what the
        // server serves for v04.mp4.
        File wallpaper = new File(detail.getFilesDir(), "file.mp4");
        try (InputStream served = new URL(AppConstants.videoResUrl + "v04.mp4").openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(wallpaper.toPath()));
        }

        // the system: the service's engine gets its surface
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wallpaper.getPath()), new ShadowMediaPlayer.MediaInfo(10000, 0));
        // Builds the service and takes its engine, cast so the test can reach the engine's
        // `mediaPlayer`.
        VideoLiveWallpaper.VideoEngine engine = (VideoLiveWallpaper.VideoEngine)
                Robolectric.setupService(VideoLiveWallpaper.class).onCreateEngine();
        // `onCreate` then `onSurfaceCreated`, the order in which the system calls a wallpaper
        // engine.
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        assertEquals(DataSource.toDataSource(wallpaper.getPath()), shadowOf(engine.mediaPlayer).getDataSource());
        assertTrue(engine.mediaPlayer.isPlaying() && engine.mediaPlayer.isLooping());
        // Hiding the wallpaper pauses playback.
        engine.onVisibilityChanged(false);
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(engine.mediaPlayer).getState());
    }

    @Test
    public void withNoRecordAtItsPositionTheScreenClosesAndTheAppStartsAgain() {
        TestApp.configure();
        // Emptying the records leaves nothing at position 3, so the screen finishes and starts
        // `SplashActivity`.
        MyApp.instance.videoRecords.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveWallpaperDetailsActivity.class).putExtra("data", 3);
        LiveWallpaperDetailsActivity detail = Robolectric.buildActivity(LiveWallpaperDetailsActivity.class, intent).setup().get();
        assertTrue(detail.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Drives DoubleWallpaperAdapter under Robolectric. One test applies a wallpaper pair in order and
 * checks the confirmation that follows; the other checks the swipe hint on each bound pair.
 * TestApp.configure runs before the activity is built in each test.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.wallpaper.ApiClient;
import app.wallpaper.AppConstants;

import com.google.gson.Gson;
import com.syteto.videophotocollage.Package.Doublewallpaper;
import com.syteto.videophotocollage.TestApp;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

@RunWith(RobolectricTestRunner.class)
public class DoubleWallpaperAdapterTest {

    /** The lock screen is set first, and only after it the home screen; then the confirmation shows. */
    @Test
    public void setsLockScreenBeforeHomeScreen() {
        TestApp.configure();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DoubleWallpaperAdapter adapter = new DoubleWallpaperAdapter(activity, new ArrayList<>());
        adapter.imageUrl = AppConstants.wallpaperDoubleFullUrl + "d03a.png";
        adapter.fileName = AppConstants.wallpaperDoubleFullUrl + "d03b.png";
        adapter.openScreen(13);  // as the interstitial hands over (DoubleWallpaperClickListener)

        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(activity));
        // The bitmap is set asynchronously, so the test polls for up to 30 000 ms instead of
        // expecting it at once.
        assertTrue(TestApp.await(() -> wallpapers.getBitmap(WallpaperManager.FLAG_LOCK) != null, 30000));
        // Checked right after the lock bitmap appears: at that moment the home screen must still
        // be unset, which is what proves the order.
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertTrue(TestApp.await(() -> wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null, 30000));
        // The confirmation comes from a runnable posted 2 s after the lock screen is set, so the
        // main looper is advanced by exactly that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));  // then the confirmation, and the dialog goes
        assertEquals("Wallpaper applied...", ShadowToast.getTextOfLatestToast());
        // The adapter's progress dialog must be dismissed by the time the confirmation shows.
        assertFalse(adapter.progressDialog.isShowing());
    }

    /** The swipe-up hint shows on each pair but the last, where there is nothing more to swipe to. */
    @Test
    public void swipeHintIsHiddenOnTheLastPair() {
        TestApp.configure();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The two records come from the wallpaper API with limit=2, so position 1 is the last
        // pair.
        DoubleWallpaperAdapter adapter = new DoubleWallpaperAdapter(activity, new ArrayList<>(new Gson().fromJson(
                ApiClient.postData(activity, AppConstants.wallpaperDoubleApi + "?limit=2"), Doublewallpaper.class).getRecords()));
        FrameLayout parent = new FrameLayout(activity);
        // Both holders are created with view type 0 and differ only in the position bound below.
        DoubleWallpaperAdapter.DoubleViewHolder first = (DoubleWallpaperAdapter.DoubleViewHolder) adapter.createViewHolder(parent, 0);
        DoubleWallpaperAdapter.DoubleViewHolder last = (DoubleWallpaperAdapter.DoubleViewHolder) adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(first, 0);
        adapter.bindViewHolder(last, 1);
        assertEquals(View.VISIBLE, first.imgSwipe.getVisibility());
        assertEquals(View.GONE, last.imgSwipe.getVisibility());
    }
}

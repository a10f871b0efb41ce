package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.wallpaper.AppConstants;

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
        assertTrue(TestApp.await(() -> wallpapers.getBitmap(WallpaperManager.FLAG_LOCK) != null, 30000));
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertTrue(TestApp.await(() -> wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null, 30000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));  // then the confirmation, and the dialog goes
        assertEquals("Wallpaper applied...", ShadowToast.getTextOfLatestToast());
        assertFalse(adapter.progressDialog.isShowing());
    }
}

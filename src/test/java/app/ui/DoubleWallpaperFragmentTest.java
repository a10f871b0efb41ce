/*
 * Checks the double-wallpaper tab against the server's pairs. The first page holds 20 pairs.
 * Tapping set on the first pair must put its first image on the lock screen and its second on
 * home, and raise that pair's download count on the server by exactly one. Scrolling to the last
 * row must load the next page, for 22 rows in all. setCount reads the count straight from the API,
 * before and after the tap.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;

import app.wallpaper.ApiClient;
import app.wallpaper.AppConstants;

import com.syteto.videophotocollage.Activity.MainActivity;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;
import com.syteto.videophotocollage.TestApp;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWallpaperManager;

@RunWith(RobolectricTestRunner.class)
public class DoubleWallpaperFragmentTest {

    /**
     * Fetches up to 100 pairs in one request and returns the downloadCount of the pair with the
     * given Id. The loop has no bound, so an Id that is not present ends in the JSONException from
     * getJSONObject.
     */
    private static long setCount(String id) throws JSONException {
        JSONArray records = new JSONObject(ApiClient.postData(RuntimeEnvironment.getApplication(),
                AppConstants.wallpaperDoubleApi + "?limit=100")).getJSONArray("records");
        for (int i = 0; ; i++) {
            if (records.getJSONObject(i).getString("Id").equals(id)) {
                return records.getJSONObject(i).getLong("downloadCount");
            }
        }
    }

    /** The tab shows the server's pairs; set puts the first image on the lock screen, the second on home, and counts; the next page loads. */
    @Test
    public void tabShowsPairsSetsOneAndLoadsNextPage() throws JSONException {
        TestApp.configure();
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = TestApp.startMain(new Intent(app, MainActivity.class));
        DoubleWallpaperFragment tab = main.doubleWallpaperFragment;
        assertTrue(TestApp.await(() -> tab.adapter != null && tab.adapter.getItemCount() == 20, 30000));
        assertEquals("d06a.png", MyApp.instance.doubleRecords.get(0).getImage1Url());
        // Pair "6" is the first row, the one tapped below; its count is read first so the
        // increment can be checked.
        long count = setCount("6");

        TestApp.idle(100);
        tab.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_set_wallpaper).performClick();
        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(app));
        // The home bitmap appearing marks the end of the set; both flags are checked afterwards.
        assertTrue(TestApp.await(() -> wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null, 30000));
        // The corner pixels tell the two images apart, so swapping lock and home would fail here.
        assertEquals(0xffb25974, wallpapers.getBitmap(WallpaperManager.FLAG_LOCK).getPixel(0, 0));  // d06a
        assertEquals(0xff59b297, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));  // d06b
        assertEquals(count + 1, setCount("6"));

        // Scrolling to row 19, the last of the first page, triggers the next load; 20 + 2 = 22.
        tab.recyclerView.smoothScrollToPosition(19);
        assertTrue(TestApp.await(() -> tab.adapter.getItemCount() == 22, 30000));
    }
}

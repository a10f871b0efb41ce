/*
 * Opens `CategoryListActivity` with intent extras and waits on the shared lists in
 * `MyApp.instance` (`wallpaperRecordsExtra` and `threedRecordsExtra`) that the screen fills from
 * the server. Ad rows are mixed into these lists, so `real()` counts only non-ad records when page
 * sizes are compared. One test covers a category's paging and pull-to-refresh. The other covers
 * the editable 2D and 3D lists, including that Back empties the 2D list.
 */
package com.syteto.videophotocollage.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ThreeDAdapter2;

import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.ThreedRecord;
import com.syteto.videophotocollage.Package.WallpaperRecord;
import com.syteto.videophotocollage.TestApp;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CategoryListActivityTest {

    @Before
    public void configure() {
        TestApp.configure();
    }

    private static CategoryListActivity open(Intent extras) {
        // `setClass` changes the passed intent itself, so callers pass a separate intent for each
        // screen.
        return Robolectric.buildActivity(CategoryListActivity.class,
                extras.setClass(RuntimeEnvironment.getApplication(), CategoryListActivity.class)).setup().get();
    }

    private static long real(List<WallpaperRecord> list) {
        return list.stream().filter(r -> !r.isAdItem()).count();
    }

    /** A category shows its own wallpapers only, 20 a page; the end of the grid loads the next page; a pull starts over. */
    @Test
    public void categoryPagesItsOwnWallpapersAndRefreshes() {
        CategoryListActivity activity = open(new Intent().putExtra("cat_name", "Nature").putExtra("cat_id", "1"));
        List<WallpaperRecord> list = MyApp.instance.wallpaperRecordsExtra;
        // Waits for a full first page of 20 wallpapers and for `loading` to be false, for up to 30
        // s.
        assertTrue(TestApp.await(() -> real(list) == 20 && !activity.loading, 30000));
        // The list size including ad rows, compared after the refresh to show the same layout
        // comes back.
        int firstPage = list.size();
        assertEquals("Nature", activity.toolbar.getTitle());

        RecyclerView grid = activity.recyclerView;
        // Scrolling to the last row triggers the next page, which adds two records for a total of
        // 22.
        grid.smoothScrollToPosition(list.size() - 1);
        assertTrue(TestApp.await(() -> real(list) == 22, 30000));
        // Every non-ad row carries cat_id "1", so the category filter holds across pages.
        assertTrue(list.stream().allMatch(r -> r.isAdItem() || r.getCategoriyId().equals("1")));
        assertEquals(list.size(), grid.getAdapter().getItemCount());

        // Calls the refresh listener directly. Back to 20 real records means the refresh replaced
        // the list rather than appending to it.
        new CategoryRefreshListener(activity).onRefresh();
        assertTrue(TestApp.await(() -> !activity.swipeRefresh.isRefreshing() && real(list) == 20, 30000));
        assertEquals(firstPage, list.size());
    }

    /** The editable lists (the 2D and 3D tabs' tile) hold only editable records, from their own APIs. */
    @Test
    public void editableListsHoldOnlyEditableRecords() {
        Intent edit = new Intent().putExtra("cat_name", "Edit Wallpaper List").putExtra("isOnlyEdit", 1);
        // `new Intent(edit)` copies the shared extras, so `setClass` in `open()` doesn't alter
        // `edit` for the second screen.
        CategoryListActivity flat = open(new Intent(edit).putExtra("isFrom3d", false));
        List<WallpaperRecord> list = MyApp.instance.wallpaperRecordsExtra;
        assertTrue(TestApp.await(() -> real(list) == 3, 30000));
        assertTrue(list.stream().allMatch(r -> r.isAdItem() || r.getIsedit().equals("1")));
        assertEquals("Editable Wallpaper", flat.toolbar.getTitle());
        // Back empties the shared list, so the next screen doesn't start with stale records.
        flat.onBackPressed();
        assertTrue(list.isEmpty());

        CategoryListActivity parallax = open(new Intent(edit).putExtra("isFrom3d", true));
        List<ThreedRecord> threed = MyApp.instance.threedRecordsExtra;
        assertTrue(TestApp.await(() -> !threed.isEmpty(), 30000));
        assertEquals(1, threed.size());
        assertEquals("1", threed.get(0).getIsedit());
        // The 3D path fills `threedRecordsExtra` and shows it through `ThreeDAdapter2`.
        assertTrue(parallax.recyclerView.getAdapter() instanceof ThreeDAdapter2);
        assertEquals("Editable Parallax Wallpaper", parallax.toolbar.getTitle());
    }
}

/*
 * Drives the category tab of MainActivity against the local WallpaperServer. It waits for the list
 * to fill, reloads it through CategoryRefreshListener and checks that a new categories request
 * reached the server, then taps a row and checks the intent that opens CategoryListActivity.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.syteto.videophotocollage.Activity.CategoryListActivity;
import com.syteto.videophotocollage.Activity.MainActivity;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.TestApp;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.WallpaperServer;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

    /** The tab lists the server's categories, a pull reloads them, a tap opens that category. */
    @Test
    public void tabListsServerCategoriesRefreshesAndOpensOne() {
        TestApp.configure();
        WallpaperServer server = TestApp.server();
        MainActivity main = TestApp.startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        CategoryFragment tab = main.categoryFragment;
        // The adapter is attached asynchronously, so the null check comes before the count; the
        // server's list has three categories.
        assertTrue(TestApp.await(() -> tab.recyclerView.getAdapter() != null && tab.recyclerView.getAdapter().getItemCount() == 3, 30000));
        assertEquals("Abstract", MyApp.instance.categoriesRecords.get(1).getName());

        // Snapshot of the request count, so that the load at startup cannot satisfy the check
        // after the refresh.
        int served = server.requests().size();
        new CategoryRefreshListener(tab).onRefresh();
        assertTrue(TestApp.await(() -> !tab.swipeRefresh.isRefreshing(), 30000));
        assertTrue(server.requests().subList(served, server.requests().size()).contains("/api/categories"));
        assertEquals(3, tab.recyclerView.getAdapter().getItemCount());

        // Lets the list lay out, so that position 2 has a bound view holder to click.
        TestApp.idle(100);
        tab.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // Other activities may already have been started, so intents are drained until the one for
        // CategoryListActivity.
        while (!open.getComponent().getClassName().equals(CategoryListActivity.class.getName())) {
            open = shadowOf(main).getNextStartedActivity();
        }
        // Row 2 carries the server's category "Love" with id "3", passed as string extras.
        assertEquals("Love", open.getStringExtra("cat_name"));
        assertEquals("3", open.getStringExtra("cat_id"));
    }
}

/*
 * `configure` snapshots the server's request log before each test. `served(api)` then returns only
 * the later requests to /api/<api>?, in order, so tests can check each load's query string.
 * `start()` opens the main screen and waits for the category and Home adapters. `wallpapers()`
 * drops ad rows and the "-1" tile to count real wallpapers. `next()` and `nextScreen()` take the
 * intent of the next started activity and fail if there is none.
 */
package com.syteto.videophotocollage.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdConfigUtils;
import app.wallpaper.AppConstants;
import app.wallpaper.PreferenceStore;

import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.WallpaperRecord;
import com.syteto.videophotocollage.R;
import com.syteto.videophotocollage.TestApp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The main screen from its start on the server stand-in: tabs, Home's sort, pages and refresh, slider, drawer, back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;
    private List<String> before;

    @Before
    public void configure() {
        TestApp.configure();
        // Requests made before this point, for example by earlier setup, are excluded from
        // `served()`.
        before = TestApp.server().requests();
    }

    /** Starts the main screen as the start does; its list task waits for the first frame, as the server is slower on a phone. */
    private MainActivity start(Intent intent) {
        main = TestApp.startMain(intent);
        // Both fragments build their adapters once their lists arrive, which can take up to 30 s.
        assertTrue(TestApp.await(() -> main.categoryFragment.adapter != null && main.homeFragment.adapter != null, 30000));
        TestApp.idle(100);
        return main;
    }

    private MainActivity start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private List<String> served(String api) {
        List<String> r = new ArrayList<>();
        // Takes the log from the snapshot's size to its current end, so only requests made during
        // the test are scanned.
        for (String q : TestApp.server().requests().subList(before.size(), TestApp.server().requests().size())) {
            // The trailing "?" keeps the match to the exact API name, so "/api/3d?offset=0"
            // matches "3d" but "/api/3dx?" would not.
            if (q.startsWith("/api/" + api + "?")) {
                r.add(q);
            }
        }
        return r;
    }

    private static List<WallpaperRecord> wallpapers() {
        List<WallpaperRecord> r = new ArrayList<>();
        for (WallpaperRecord w : MyApp.instance.wallpaperRecords) {
            // The "-1" record is the editable tile at index 0, not a wallpaper.
            if (!w.isAdItem() && !"-1".equals(w.getId())) {
                r.add(w);
            }
        }
        return r;
    }

    private Intent next() {
        // Reading the next started activity also removes it from the shadow's queue, so each call
        // sees the next one.
        Intent i = shadowOf(main).getNextStartedActivity();
        assertNotNull(i);
        return i;
    }

    private String nextScreen() {
        return next().getComponent().getShortClassName();
    }

    @Test
    public void fiveTabsListTheirRecords() {
        start();
        assertEquals(5, main.viewPager.getAdapter().getCount());
        assertEquals(MyApp.instance.wallpaperRecords.size(), main.homeFragment.recyclerView.getAdapter().getItemCount());
        // The first page holds 20 wallpapers, behind the tile whose type is "activity".
        assertEquals(20, wallpapers().size());
        assertEquals("activity", MyApp.instance.wallpaperRecords.get(0).getType());
        assertTrue(main.threeDFragment.recyclerView.getAdapter().getItemCount() > 1);
        assertEquals(MyApp.instance.videoRecords.size(), main.liveFragment.recyclerView.getAdapter().getItemCount());
        assertFalse(MyApp.instance.videoRecords.isEmpty());
        assertTrue(main.doubleWallpaperFragment.recyclerView.getAdapter().getItemCount() > 0);
        assertEquals(MyApp.instance.categoriesRecords.size(), main.categoryFragment.recyclerView.getAdapter().getItemCount());
        for (String api : new String[]{"wallpapers", "double", "3d", "video"}) {
            // The first load of each of the four lists sorts by `updatedOn`.
            assertTrue(api, served(api).get(0).contains("sortOn=updatedOn"));
        }
        // The slider shows four items from its config.
        assertEquals(4, main.sliderAdapter.getItemCount());
    }

    @Test
    public void popularSortsHomeByDownloadsAndItsNextPageKeepsTheSort() {
        start();
        main.popularTab.performClick();
        // Popular reloads Home, so a second wallpapers request must appear and refreshing must
        // end.
        assertTrue(TestApp.await(() -> !main.homeFragment.refreshLayout.isRefreshing() && served("wallpapers").size() == 2, 30000));
        assertEquals(2, PreferenceStore.getInstance(main).getSelectedTab());
        assertTrue(served("wallpapers").get(1).contains("sortOn=downloadCount&offset=0&limit=20"));
        List<WallpaperRecord> page = wallpapers();
        assertEquals(20, page.size());
        for (int i = 1; i < page.size(); i++) {
            // Download counts must never rise down the page; each one is read through `Number` and
            // compared as an int.
            assertTrue(((Number) page.get(i - 1).getDownloadCount()).intValue() >= ((Number) page.get(i).getDownloadCount()).intValue());
        }
        scrollToEnd();
        // The next page keeps `downloadCount` and moves the offset from 0 to 20.
        assertTrue(served("wallpapers").get(2).contains("sortOn=downloadCount&offset=20&limit=20"));
    }

    private void scrollToEnd() {
        RecyclerView list = main.homeFragment.recyclerView;
        // Counts the real wallpapers first; the wait then ends only when the next page has added
        // some and loading is over.
        int before = wallpapers().size();
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(TestApp.await(() -> !main.homeFragment.loading && wallpapers().size() > before, 30000));
        TestApp.idle(100);
    }

    @Test
    public void scrollLoadsTheNextPageWithTheAdRowsSpacedOnAndOneEditableTile() {
        start();
        scrollToEnd();
        assertTrue(served("wallpapers").get(1).contains("sortOn=updatedOn&offset=20&limit=20"));
        assertEquals(MyApp.instance.wallpaperRecords.size(), main.homeFragment.recyclerView.getAdapter().getItemCount());
        List<WallpaperRecord> all = MyApp.instance.wallpaperRecords;
        HashSet<String> ids = new HashSet<>();
        int threshold = Integer.parseInt(AdConfigUtils.getAdThreshold(main, main.getString(R.string.Native_Ads)));
        int sinceAd = 0;
        int ads = 0;
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).isAdItem()) {
                // Every ad row must follow exactly `threshold` non-ad rows since the previous ad
                // (the tile included).
                assertEquals("items before the ad row at " + i, threshold, sinceAd);
                sinceAd = 0;
                ads++;
            } else {
                assertTrue(ids.add(all.get(i).getId()));
                // The "-1" tile appears at index 0 and nowhere else.
                assertEquals(i == 0, "-1".equals(all.get(i).getId()));
                sinceAd++;
            }
        }
        // No ad trails the list. For example, with threshold 5, 41 non-ad rows get ads after rows
        // 5, 10 … 40, and (41-1)/5 = 8. With 40 rows, (40-1)/5 = 7 shows no ad after the 40th.
        assertEquals((ids.size() - 1) / threshold, ads);
        assertTrue(wallpapers().size() > 20);
    }

    @Test
    public void pullToRefreshReloadsTheFirstPage() {
        start();
        scrollToEnd();
        // `SwipeRefreshLayout` keeps its listener in the private field `mListener`, so it is read
        // by reflection. The listener itself turns refreshing on, as the next check shows.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(main.homeFragment.refreshLayout, "mListener");
        pull.onRefresh();
        assertTrue(main.homeFragment.refreshLayout.isRefreshing());
        assertTrue(TestApp.await(() -> !main.homeFragment.refreshLayout.isRefreshing(), 30000));
        // The refresh requests offset 0 again, resets `page` to 0 and leaves one page of 20.
        assertTrue(served("wallpapers").get(2).contains("sortOn=updatedOn&offset=0&limit=20"));
        assertEquals(20, wallpapers().size());
        assertEquals(0, main.homeFragment.page);
        assertEquals(MyApp.instance.wallpaperRecords.size(), main.homeFragment.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void tapAsksForStorageThenOpensThatWallpaper() {
        start();
        RecyclerView list = main.homeFragment.recyclerView;
        // Tapping a wallpaper first asks for storage with request code 1. The test grants it and
        // delivers the result by hand, which opens the detail screen for position 2.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MyApp.storagePermissions);
        main.onRequestPermissionsResult(1, MyApp.storagePermissions, new int[MyApp.storagePermissions.length]);
        Intent detail = next();
        assertEquals(".Activity.HomeWallpaperDetailActivity", detail.getComponent().getShortClassName());
        assertEquals(Intent.ACTION_SET_WALLPAPER, detail.getAction());
        assertEquals(2, detail.getIntExtra("data", -1));

        // The tile at position 0 opens the editable category list with `isOnlyEdit` set to 1.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent tile = next();
        assertEquals(".Activity.CategoryListActivity", tile.getComponent().getShortClassName());
        assertEquals(1, tile.getIntExtra("isOnlyEdit", 0));
    }

    private void tapSlider(int n) {
        // Scrolling and idling first makes the item's view holder exist before its banner is
        // tapped.
        main.sliderRecycler.scrollToPosition(n);
        TestApp.idle(50);
        main.sliderRecycler.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.ivBanner).performClick();
    }

    @Test
    public void sliderItemsOpenTheirTabActivityCategoryAndLink() {
        start();
        tapSlider(0);
        // Slider item 0 switches to tab 2. Item 1 opens the category "Abstract" with id "2", item
        // 2 opens favourites, and item 3 opens the privacy page link.
        assertEquals(2, main.viewPager.getCurrentItem());
        tapSlider(1);
        Intent category = next();
        assertEquals("Abstract", category.getStringExtra("cat_name"));
        assertEquals("2", category.getStringExtra("cat_id"));
        tapSlider(2);
        assertEquals(".Activity.FavoriteActivity", nextScreen());
        tapSlider(3);
        assertEquals(TestApp.server().url() + "privacy.html", next().getDataString());
    }

    @Test
    public void anEmptySliderConfigHidesTheSlider() {
        // The empty slider config is stored before start, so the slider is hidden from the first
        // layout.
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).putString("slider", "");
        start();
        assertEquals(View.GONE, main.sliderRecycler.getVisibility());
    }

    private void drawer(int item) {
        // Opening without animation makes the drawer items clickable at once.
        main.drawerLayout.openDrawer(GravityCompat.START, false);
        main.findViewById(item).performClick();
    }

    @Test
    public void searchAndDrawerItemsDoTheirJobs() {
        start();
        main.toolbar.findViewById(R.id.ll_search).performClick();
        assertEquals(".Activity.SearchActivity", nextScreen());
        drawer(R.id.Double_Wallpaper);
        assertEquals(3, main.viewPager.getCurrentItem());
        drawer(R.id.Wallpaper_Changer);
        assertEquals(".Activity.AutoWallpaperChangerActivity", nextScreen());
        drawer(R.id.Favourites);
        assertEquals(".Activity.FavoriteActivity", nextScreen());
        drawer(R.id.Download);
        assertEquals(".Activity.DownloadActivity", nextScreen());
        drawer(R.id.Remove_Ads);
        assertEquals(".Activity.InAppActivity", nextScreen());
        drawer(R.id.Privacy_Policy);
        assertEquals(".Activity.PrivacyPolicyActivity", nextScreen());
        drawer(R.id.App_Tour);
        assertEquals(".Activity.AppIntroActivity", nextScreen());
        drawer(R.id.Share_App);
        // Share App starts a chooser that wraps an `ACTION_SEND` intent whose text links to this
        // package's store details.
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + main.getPackageName()));
        drawer(R.id.More_App);
        assertEquals(AppConstants.moreApp, next().getDataString());
        drawer(R.id.Rate_Us);
        assertEquals("RatingDialog", ShadowDialog.getLatestDialog().getClass().getSimpleName());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // After these items the drawer must have closed.
        assertTrue(drawerCloses());
    }

    /** The drawer slides as the screen's frames come (each one computes its scroll). */
    private boolean drawerCloses() {
        return TestApp.await(() -> {
            // Each poll calls `computeScroll`, advancing the drawer's slide as one frame would.
            main.drawerLayout.computeScroll();
            return !main.drawerLayout.isDrawerOpen(GravityCompat.START);
        }, 3000);
    }

    @Test
    public void backClosesTheDrawerThenGoesHomeThenAsksToExit() {
        start();
        main.tabBar.selectTabAt(3, false);
        main.drawerLayout.openDrawer(GravityCompat.START, false);
        // The first Back only closes the drawer and keeps tab 3. The second returns to tab 0.
        // Later ones show the exit dialog, where No keeps the screen and Yes finishes it.
        main.onBackPressed();
        assertTrue(drawerCloses());
        assertEquals(3, main.viewPager.getCurrentItem());
        main.onBackPressed();
        assertEquals(0, main.viewPager.getCurrentItem());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewNo).performClick();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewYes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aPushTabOpensThatTab() {
        // The "Tab" extra is a string; "4" selects both the pager page and the tab bar index 4.
        start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("Tab", "4"));
        assertEquals(4, main.viewPager.getCurrentItem());
        assertEquals(4, main.tabBar.getSelectedIndex());
    }

    @Test
    public void privacyPolicyShowsTheConfiguredPage() {
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView web = privacy.findViewById(R.id.web_privacy_policy);
        // The privacy screen's `WebView` loads privacy.html from the server's URL.
        assertEquals(TestApp.server().url() + "privacy.html", shadowOf(web).getLastLoadedUrl());
    }
}

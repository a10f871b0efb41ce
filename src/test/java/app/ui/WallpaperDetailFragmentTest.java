/*
 * Exercises HomeWallpaperDetailActivity and its paged WallpaperDetailFragment over one page of
 * wallpapers fetched in setUp. open() builds the activity at a position as the home list would and
 * returns that page's fragment. set() drives the set-wallpaper dialog and waits for a bitmap under
 * one WallpaperManager flag. The tests cover the home, lock and both choices, paging, download, a
 * missing image, sharing, favourites and a locked pro item.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.ApiClient;
import app.wallpaper.AppConstants;

import com.google.gson.Gson;
import com.syteto.videophotocollage.Activity.FavoriteActivity;
import com.syteto.videophotocollage.Activity.HomeWallpaperDetailActivity;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.Wallpaper;
import com.syteto.videophotocollage.Package.WallpaperRecord;
import com.syteto.videophotocollage.R;
import com.syteto.videophotocollage.TestApp;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubdevice.Phone;

/** The wallpaper detail screen, opened as the home list opens it, on the server stand-in's wallpapers. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailFragmentTest {
    /**
     * Application from Robolectric, used for intents, permissions, the content resolver and
     * started-activity checks.
     */
    private Application app;
    /**
     * The activity built by the last open(); set() and the tests read its pager and position.
     */
    private HomeWallpaperDetailActivity activity;
    /**
     * The same list object as MyApp.instance.wallpaperRecords, so a change made here is what the
     * activity reads.
     */
    private List<WallpaperRecord> records;

    @Before
    public void setUp() {
        // Configuration runs first, because the later steps use MyApp.instance and ApiClient.
        TestApp.configure();
        app = RuntimeEnvironment.getApplication();
        // Granting storage permissions up front lets download and share go ahead without a prompt.
        shadowOf(app).grantPermissions(MyApp.storagePermissions);
        // Registers Phone.Gallery as the MediaStore provider, so the share test can query the
        // stream URI it receives.
        Robolectric.setupContentProvider(Phone.Gallery.class, MediaStore.AUTHORITY);
        // A real request to the wallpaper API, parsed with Gson into a Wallpaper page.
        Wallpaper page = new Gson().fromJson(ApiClient.postData(app, AppConstants.wallpaperApi + "?sortOn=Random&sortType=desc"), Wallpaper.class);
        records = MyApp.instance.wallpaperRecords;
        // Cleared before refilling, so the shared list holds exactly this page and positions match
        // its order.
        records.clear();
        records.addAll(page.getRecords());
    }

    /** Opens the detail at this position as the home list does and returns its page. */
    private WallpaperDetailFragment open(int position) {
        // The "data" extra carries the position, and the action matches the one the home list
        // sends.
        Intent intent = new Intent(app, HomeWallpaperDetailActivity.class).putExtra("data", position)
                .setAction("android.intent.action.SET_WALLPAPER");
        // setup() runs the activity through create, start and resume; the idle then lets the pager
        // create the page.
        activity = Robolectric.buildActivity(HomeWallpaperDetailActivity.class, intent).setup().get();
        TestApp.idle(100);
        return (WallpaperDetailFragment) activity.pagerAdapter.getFragment(position);
    }

    /** Set Wallpaper, the dialog's radio button, Apply; waits for the wallpaper under the flag. */
    private WallpaperDetailFragment set(int radio, int flag) {
        // Every set test uses position 1.
        WallpaperDetailFragment page = open(1);
        page.setAsWallpaperLayout.performClick();
        page.alertDialog.findViewById(radio).performClick();
        page.alertDialog.findViewById(R.id.tv_apply).performClick();
        // Checked right after Apply, while the set is still running.
        assertFalse(activity.viewPager.isUserInputEnabled());  // paging waits for the set (the system recreates the screen)
        WallpaperManager wm = WallpaperManager.getInstance(app);
        // Waits up to 5 s for a bitmap under the requested flag.
        assertTrue(TestApp.await(() -> shadowOf(wm).getBitmap(flag) != null, 5000));
        return page;
    }

    @Test
    public void setOnHomeUsesTheSystemFlagCountsAndConfirms() {
        // The first radio button sets home only, so the lock flag must stay empty.
        WallpaperDetailFragment page = set(R.id.button1, WallpaperManager.FLAG_SYSTEM);
        assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_LOCK));
        // The confirmation toast and re-enabled paging come only after the main looper has
        // advanced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Wallpaper applied...", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.viewPager.isUserInputEnabled());
        // The count request path ends in the wallpaper's id.
        assertTrue(TestApp.await(() -> TestApp.server().requests().contains("/count/wallpaper/" + page.wallpaper.getId()), 5000));
    }

    @Test
    public void setOnLockUsesTheLockFlagOnly() {
        set(R.id.button2, WallpaperManager.FLAG_LOCK);
        // The second radio button sets the lock screen only.
        assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void setOnBothSetsHomeAndLock() {
        set(R.id.button3, WallpaperManager.FLAG_SYSTEM);
        // The third radio button sets both; set() waited on home, so lock is checked here.
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void theNextPageShowsTheNextWallpaper() {
        WallpaperDetailFragment first = open(1);
        // false jumps straight to the page without a smooth scroll.
        activity.viewPager.setCurrentItem(2, false);
        TestApp.idle(100);
        WallpaperDetailFragment next = (WallpaperDetailFragment) activity.pagerAdapter.getFragment(2);
        // A page's imageUrl is wallpaperFullUrl followed by the record's fullUrl.
        assertEquals(AppConstants.wallpaperFullUrl + records.get(2).getFullUrl(), next.imageUrl);
        assertNotEquals(first.imageUrl, next.imageUrl);
        // The activity tracks the page now shown.
        assertEquals(2, activity.position);
    }

    @Test
    public void downloadPutsTheImageInTheDownloadFolder() {
        WallpaperDetailFragment page = open(1);
        // The target path is the wallpaper directory plus the record's fullUrl file name.
        File file = new File(ApiClient.getWallpaperDir(app), page.wallpaper.getFullUrl());
        page.downloadLayout.performClick();
        // The download dialog being created and then dismissed marks the end of the download.
        assertTrue(TestApp.await(() -> page.downloadDialog != null && !page.downloadDialog.isShowing(), 5000));
        // Comparing lengths with the served file checks that the whole image was written.
        assertEquals(new File("stubs/server/data/media/full/" + page.wallpaper.getFullUrl()).length(), file.length());
        // A second tap finds the file in place and only shows a toast.
        page.downloadLayout.performClick();
        assertEquals("Image is Already downloaded...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMissingImageStopsTheLoadingAnimationAndItsDownloadFailsWithoutAFile() {
        records.get(1).setFullUrl("missing.jpg");  // the server answers 404
        WallpaperDetailFragment page = open(1);
        // Even when the image fails to load, the loading animation must stop showing.
        assertTrue(TestApp.await(() -> page.loadingAnimation.getVisibility() != View.VISIBLE, 5000));
        page.downloadLayout.performClick();
        assertTrue(TestApp.await(() -> page.downloadDialog != null && !page.downloadDialog.isShowing(), 5000));
        // The failed download must leave no partial file behind.
        assertFalse(new File(ApiClient.getWallpaperDir(app), "missing.jpg").exists());
        assertEquals("Download failed, please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareDownloadsFirstThenSendsTheFileThroughTheChooser() {
        WallpaperDetailFragment page = open(1);
        // Share downloads the image first; the share card shows once the file is ready.
        page.shareLayout.performClick();
        assertTrue(TestApp.await(() -> page.shareCard.getVisibility() == View.VISIBLE, 5000));
        // The "more" button sends the file through the system chooser.
        page.moreButton.performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream URI is resolved by the Phone.Gallery provider registered in setUp; its _data
        // column holds the file path.
        try (Cursor c = app.getContentResolver().query(send.getParcelableExtra(Intent.EXTRA_STREAM), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(new File(ApiClient.getWallpaperDir(app), page.wallpaper.getFullUrl()).getAbsolutePath(),
                    c.getString(c.getColumnIndexOrThrow("_data")));
        }
    }

    @Test
    public void favouritesAreListedOnceAndATapOpensTheTappedOne() {
        WallpaperDetailFragment page = open(1);
        page.favoriteLayout.performClick();
        // The second tap on the same page is refused with a toast, so the list gets no duplicate.
        page.favoriteLayout.performClick();
        assertEquals("Already Like...", ShadowToast.getTextOfLatestToast());
        activity.viewPager.setCurrentItem(2, false);
        TestApp.idle(100);
        ((WallpaperDetailFragment) activity.pagerAdapter.getFragment(2)).favoriteLayout.performClick();
        FavoriteActivity favourites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        TestApp.idle(100);
        RecyclerView list = favourites.wallpaperFragment.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        // Clears earlier intents, so the next started activity is the one from the tap.
        shadowOf(app).clearNextStartedActivities();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imv_wallpaper).performClick();
        // Row 0 is the first wallpaper liked, the page at position 1.
        assertEquals(page.wallpaper.getFullUrl(), shadowOf(app).getNextStartedActivity().getStringExtra("full_image_url"));
    }

    @Test
    public void proWallpaperStaysLockedWhileUnpaidAndTheRewardedAdFails() {
        int pro = 0;
        while (!records.get(pro).getIsPro().equals("1")) pro++;
        WallpaperDetailFragment page = open(pro);
        assertEquals(View.VISIBLE, page.lockLayout.getVisibility());
        assertEquals(View.GONE, page.optionsLayout.getVisibility());
        // Unlocking asks for a rewarded ad; with none available the item stays locked.
        page.submitText.performClick();
        assertTrue(TestApp.await(() -> "No Video Ad Available".equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertEquals(View.VISIBLE, page.lockLayout.getVisibility());
        assertEquals(View.GONE, page.setAndEditLayout.getVisibility());
    }
}

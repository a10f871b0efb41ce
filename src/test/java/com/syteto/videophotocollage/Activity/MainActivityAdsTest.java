/*
 * Before each test: configure, grant storage, start `MainActivity` with action "main", wait for
 * Home's adapter to have items, and idle 100 ms. The tests check four things. Native ad rows sit
 * at the configured threshold and stay hidden with nothing cached. A missing interstitial still
 * opens the tapped wallpaper. The gift dialog reports an unavailable rewarded video. The
 * pro-unlock rewarded load doesn't replace the ad preloaded for the gift.
 */
package com.syteto.videophotocollage.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfigUtils;
import app.ui.AdCache;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;
import com.syteto.videophotocollage.TestApp;
import com.syteto.videophotocollage.renderer.utils.FloatingAdsView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The ads of the main screen, on the server stand-in's config (all positions on) with every load failing. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityAdsTest {
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void startMain() {
        TestApp.configure();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MyApp.storagePermissions);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setAction("main");
        main = TestApp.startMain(intent);
        // Polls up to 30 s, since Home's list arrives from the server asynchronously.
        assertTrue(TestApp.await(() -> main.homeFragment.adapter != null && main.homeFragment.adapter.getItemCount() > 0, 30000));
        list = main.homeFragment.recyclerView;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void nativeRowsConfiguredKeepTheList() {
        // The threshold is read from the config under the native-ads key.
        int threshold = Integer.parseInt(AdConfigUtils.getAdThreshold(main, main.getString(R.string.Native_Ads)));
        // Row `threshold` is an ad while the rows on either side are not, so the first ad follows
        // exactly `threshold` items.
        assertTrue(MyApp.instance.wallpaperRecords.get(threshold).isAdItem());
        assertFalse(MyApp.instance.wallpaperRecords.get(threshold - 1).isAdItem());
        // `AdCache.wallpapers` is empty, so no native ad is cached to fill the row.
        assertTrue(AdCache.wallpapers.isEmpty());
        list.scrollToPosition(threshold);
        // Scrolling and idling binds the ad row so its view holder can be read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View adRow = list.findViewHolderForLayoutPosition(threshold).itemView;
        assertEquals(View.GONE, adRow.findViewById(R.id.native_Ad_View).getVisibility());
        assertFalse(MyApp.instance.wallpaperRecords.get(threshold + 1).isAdItem());
    }

    @Test
    public void interstitialFailureGoesOnToTheWallpaper() {
        // No interstitial is loaded, so the tap below goes straight to the detail screen. Storage
        // is already granted in setup, so no permission request comes first.
        assertNull(MyApp.instance.adLoader.loadedAd);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeWallpaperDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen receives the tapped adapter position, 1.
        assertEquals(1, next.getIntExtra("data", -1));
    }

    @Test
    public void giftOpensItsDialogAndTheFailedRewardedAdIsHandled() {
        FloatingAdsView gift = main.findViewById(R.id.floatingview);
        // The gift image is created asynchronously, so this waits up to 10 s.
        assertTrue(TestApp.await(() -> gift.floatingImage != null, 10000));
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point, 50 ms apart, form the tap that opens the gift
        // dialog.
        gift.floatingImage.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        gift.floatingImage.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(MyApp.instance.dialog.isShowing());
        assertEquals("Today's Gift", ((TextView) MyApp.instance.dialog.findViewById(R.id.tvTitle)).getText().toString());

        // The positive button asks for a rewarded video. With none loaded it shows a toast, closes
        // the dialog and starts nothing.
        MyApp.instance.dialog.findViewById(R.id.rel_button_positive).performClick();
        TestApp.idle(100);
        assertEquals("Video ad is not available", ShadowToast.getTextOfLatestToast());
        assertFalse(MyApp.instance.dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theProUnlocksAdLoadsBesideTheGiftsPreloadedAd() {
        // A rewarded ad whose callback setter and `show` do nothing, placed as the gift's
        // preloaded ad.
        RewardedAd giftAd = new RewardedAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            @Override
            public void show(Activity activity, OnUserEarnedRewardListener listener) {
            }
        };
        MyApp.instance.rewardedManager.rewardedAd = giftAd;  // as the splash's RewardAdGift load leaves it
        // Clearing the log leaves only entries from the second start for the check below.
        ShadowLog.clear();
        TestApp.startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The same object is still held, so the pro-unlock load did not overwrite the gift's ad.
        assertSame(giftAd, MyApp.instance.rewardedManager.rewardedAd);
        // The failed pro-unlock load is logged under the "FirebaseAnalytics" tag with
        // `adIdName=RewardAdISPro`.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.startsWith("event failed_to_load_rewarded") && log.msg.contains("adIdName=RewardAdISPro")));
    }
}

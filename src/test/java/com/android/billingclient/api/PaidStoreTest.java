/*
 * Runs in the billing library's package so the tests can fill the static `BillingClientImpl.owned`
 * and `products` maps, which the screen's billing client then reads as the store's state. `owns()`
 * puts a one-purchase list under "inapp". Each test then opens `InAppActivity` and checks the pro
 * flag, the title, the buy button and the ad settings. The second test skips the query path and
 * hands the purchase straight to a purchases-updated listener. `unpaid()` empties both maps after
 * every test.
 */
package com.android.billingclient.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import app.ads.AdConfigUtils;
import app.ads.BannerAdLoader;
import app.billing.BillingManager;
import app.wallpaper.PreferenceStore;

import com.applovin.exoplayer2.m.p_2;
import com.google.android.gms.ads.AdView;
import com.syteto.videophotocollage.Activity.InAppActivity;
import com.syteto.videophotocollage.TestApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The store stand-in set to paid from here (its package): pro from an owned purchase, and the signature check. */
@RunWith(RobolectricTestRunner.class)
public class PaidStoreTest {
    /**
     * Builds one purchase of `product` from JSON, with `purchaseState` 0 and the given
     * acknowledged flag. It stores the list under "inapp" and returns that same list, so the map
     * and the caller share one object.
     */
    private static List<Purchase> owns(String product, boolean acknowledged) throws Exception {
        String json = "{\"productId\":\"" + product + "\",\"purchaseState\":0,\"purchaseTime\":1700000000000,"
                + "\"purchaseToken\":\"token-1\",\"acknowledged\":" + acknowledged + "}";
        // Copying the singleton into an `ArrayList` gives a list that can be modified, which
        // `Collections.singletonList` alone does not allow.
        List<Purchase> list = new ArrayList<>(Collections.singletonList(new Purchase(json, "c2lnbmF0dXJl")));
        BillingClientImpl.owned.put("inapp", list);
        return list;
    }

    @After
    public void unpaid() {
        // Both maps are static and outlive each test's activity. Without clearing them, a purchase
        // from one test would make the next test's screen start as pro.
        BillingClientImpl.owned.clear();
        BillingClientImpl.products.clear();
    }

    @Test
    public void ownedLifetimePurchaseTurnsProOnAndTheAdsOff() throws Exception {
        TestApp.configure();
        Context app = RuntimeEnvironment.getApplication();
        // Confirms the banner unit is configured before any purchase, so the empty value checked
        // later can only come from turning pro on.
        assertNotEquals("", AdConfigUtils.getEnabledAdUnitId(app, "BannerAdsMainActivity"));
        owns("wallpaper_pro_lifetime", true);

        InAppActivity plans = Robolectric.buildActivity(InAppActivity.class).setup().get();
        // Pro is set asynchronously once the billing client has queried the owned purchases, so
        // this polls for up to 5000 ms.
        assertTrue(TestApp.await(() -> BillingManager.isPro(app), 5000));
        assertEquals("You are pro now", plans.titleText.getText().toString());
        assertEquals(View.GONE, plans.buyButton.getVisibility());
        // Pro empties the stored "ads" config, and with it the enabled banner unit ID.
        assertEquals("", PreferenceStore.getInstance(app).getString("ads"));
        assertEquals("", AdConfigUtils.getEnabledAdUnitId(app, "BannerAdsMainActivity"));
        // The array starts with a non-null `AdView`, so the null check below only passes if the
        // loader actually called the callback with null rather than never calling it.
        AdView[] banner = {new AdView(plans)};
        new BannerAdLoader(plans).loadBanner(null, true, "BannerAdsMainActivity", ad -> banner[0] = ad, false);
        assertNull(banner[0]);
    }

    @Test
    public void unsignedPurchaseUpdateIsRefusedAndNotAcknowledged() throws Exception {
        InAppActivity plans = Robolectric.buildActivity(InAppActivity.class).setup().get();
        // The purchase is registered only after the screen has started and its first query has
        // run, so pro can come only from the update path below.
        TestApp.idle(200);
        List<Purchase> bought = owns("wallpaper_pro_month", false);

        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        // Delivers an OK result and a copy of the purchase list to `onPurchasesUpdated` directly,
        // as the store would after a finished purchase.
        new p_2(plans.billingHelper, 4).onPurchasesUpdated(ok, new ArrayList<>(bought));
        TestApp.idle(200);
        assertEquals("Invalid Purchase Verification", ShadowToast.getTextOfLatestToast());
        // The stored purchase is still unacknowledged, so the refused purchase never reached an
        // acknowledge call.
        assertFalse(BillingClientImpl.owned.get("inapp").get(0).isAcknowledged());
        assertFalse(BillingManager.isPro(plans));
        assertEquals("Go Pro", plans.titleText.getText().toString());
    }
}

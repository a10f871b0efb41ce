/*
 * Opens `InAppActivity` as the pro badge does, with no products in the billing store. It checks
 * that the client is ready, that plan 1 is selected by default and that all three plan cards show.
 * Then it selects the monthly card and taps Buy. With no product details nothing launches, and pro
 * stays off.
 */
package com.syteto.videophotocollage.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.billing.BillingManager;

import com.syteto.videophotocollage.R;
import com.syteto.videophotocollage.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The plans screen the pro badge opens, on the store stand-in that answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class InAppActivityTest {
    @Test
    public void plansScreenShowsThreePlansAndBuyingLeavesProOff() {
        Intent badge = new Intent(RuntimeEnvironment.getApplication(), InAppActivity.class);
        InAppActivity plans = Robolectric.buildActivity(InAppActivity.class, badge).setup().get();
        // Idling 200 ms lets the billing client connect and answer its queries.
        TestApp.idle(200);
        assertTrue(plans.billingHelper.billingClient.isReady());
        assertEquals(1, plans.selectedPlan);
        for (View card : new View[] {plans.monthlyCard, plans.lifetimeCard, plans.yearlyCard}) {
            assertTrue(card.isShown());
        }
        plans.monthlyCard.performClick();
        // The monthly card sets the selected plan to 0 and shows only its own detail view.
        assertEquals(0, plans.selectedPlan);
        assertEquals(View.VISIBLE, plans.monthlyView.getVisibility());
        assertEquals(View.GONE, plans.lifetimeView.getVisibility());

        plans.findViewById(R.id.btnBuy).performClick();
        TestApp.idle(200);
        // With the product details empty, Buy starts no purchase flow and no activity, and the
        // subscription layout stays hidden.
        assertTrue(plans.productDetails.isEmpty());
        assertFalse(BillingManager.isPro(plans));
        assertEquals("Go Pro", plans.titleText.getText().toString());
        assertEquals(View.GONE, plans.subscriptionLayout.getVisibility());
        assertNull(shadowOf(plans).getNextStartedActivity());
    }
}

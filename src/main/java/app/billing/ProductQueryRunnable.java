/*
 * Runs on the UI thread, passing the subscription purchases to the listener and then starting the
 * one-time purchase query. The nested callback receives that result and posts a PurchasesNotifier
 * back to the UI thread, so the listener's onPurchasesLoaded runs a second time, with the one-time
 * purchases.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.List;

public final class ProductQueryRunnable implements Runnable {

    public final ProductQueryCallback parent;
    /**
     * Purchase list from the subscription query, passed on whatever the BillingResult was.
     */
    public final List purchases;

    public ProductQueryRunnable(final ProductQueryCallback parent, final List purchases) {
        this.parent = parent;
        this.purchases = purchases;
    }

    @Override
    public void run() {
        final BillingManager.BillingListener listener = parent.manager.listener;
        if (listener != null) {
            listener.onPurchasesLoaded(purchases);
        }
        final BillingClient client = parent.manager.billingClient;
        final QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
        builder.setProductType("inapp");
        // This query starts only after the subscription list is delivered, which fixes the order
        // of the two onPurchasesLoaded calls.
        client.queryPurchasesAsync(builder.build(), new InAppPurchasesCallback(this));
    }

    // Receives the in-app purchases and hands them to the listener on the UI thread.
    public static final class InAppPurchasesCallback implements PurchasesResponseListener {

        public final ProductQueryRunnable outer;

        public InAppPurchasesCallback(final ProductQueryRunnable outer) {
            this.outer = outer;
        }

        @Override
        public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
            // Same Activity cast as ProductQueryCallback; the BillingResult is not examined.
            final Activity activity = (Activity) outer.parent.manager.context;
            activity.runOnUiThread(new PurchasesNotifier(this, purchases));
        }
    }
}

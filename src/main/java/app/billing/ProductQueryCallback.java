/*
 * Receives the subscription purchase list, ignores the BillingResult, and posts a
 * ProductQueryRunnable carrying that list onto the manager's Activity UI thread.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class ProductQueryCallback implements PurchasesResponseListener {

    public final BillingManager manager;

    public ProductQueryCallback(final BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        // Throws ClassCastException unless the manager was built with an Activity.
        final Activity activity = (Activity) manager.context;
        activity.runOnUiThread(new ProductQueryRunnable(this, list));
    }
}

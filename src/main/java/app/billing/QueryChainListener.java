/*
 * Chains the two product detail queries. On a successful subscription result it adds those details
 * to the shared list and runs the one-time product query in params; when that also succeeds it
 * adds those details and posts the combined list to the listener on the Activity's UI thread. A
 * failed result at either step ends the chain without calling the listener.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

public final class QueryChainListener implements ProductDetailsResponseListener {

    public final BillingManager manager;
    /**
     * List created by startConnection that collects ProductDetails from both queries,
     * subscriptions first.
     */
    public final List purchases;
    public final QueryProductDetailsParams params;

    public QueryChainListener(final BillingManager manager, final List purchases, final QueryProductDetailsParams params) {
        this.manager = manager;
        this.purchases = purchases;
        this.params = params;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        if (billingResult.getResponseCode() == 0) {
            for (ProductDetails sku : (ArrayList<ProductDetails>) list) {
                purchases.add(sku);
            }
            // The second query reads manager.billingClient, so it must still be set when the first
            // result arrives.
            manager.billingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
                @Override
                public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                    if (billingResult.getResponseCode() == 0) {
                        for (ProductDetails sku : (ArrayList<ProductDetails>) list) {
                            purchases.add(sku);
                        }
                        final Activity activity = (Activity) manager.context;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (manager.listener != null) {
                                    // When all three products are returned, the list has three
                                    // entries: both subscriptions followed by the lifetime
                                    // product.
                                    manager.listener.onProductDetailsLoaded(purchases);
                                }
                            }
                        });
                    }
                }
            });
        }
    }
}

package app.billing;

import android.app.Activity;

import billing.ProductDetailsListener;

import java.util.ArrayList;
import java.util.List;

public final class QueryChainListener implements ProductDetailsListener {

    public final BillingManager manager;
    public final List purchases;
    public final com.android.billingclient.api.e_2 params;

    public QueryChainListener(final BillingManager manager, final List purchases, final com.android.billingclient.api.e_2 params) {
        this.manager = manager;
        this.purchases = purchases;
        this.params = params;
    }

    @Override
    public void onProductDetailsResponse(com.android.billingclient.api.c_2 billingResult, List<com.android.billingclient.api.d_2> list) {
        if (billingResult.a == 0) {
            for (com.android.billingclient.api.d_2 sku : (ArrayList<com.android.billingclient.api.d_2>) list) {
                purchases.add(sku);
            }
            manager.billingClient.y(params, new ProductDetailsListener() {
                @Override
                public void onProductDetailsResponse(com.android.billingclient.api.c_2 billingResult, List<com.android.billingclient.api.d_2> list) {
                    if (billingResult.a == 0) {
                        for (com.android.billingclient.api.d_2 sku : (ArrayList<com.android.billingclient.api.d_2>) list) {
                            purchases.add(sku);
                        }
                        final Activity activity = (Activity) manager.context;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (manager.listener != null) {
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

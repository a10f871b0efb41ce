package app.billing;

import android.app.Activity;

import billing.PurchasesListener;

import java.util.List;

public final class ProductQueryCallback implements PurchasesListener {

    public final BillingManager manager;

    public ProductQueryCallback(final BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPurchasesResponse(List list) {
        final Activity activity = (Activity) manager.context;
        activity.runOnUiThread(new ProductQueryRunnable(this, list));
    }
}

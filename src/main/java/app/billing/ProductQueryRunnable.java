package app.billing;

import android.app.Activity;

import billing.PurchasesListener;
import billing.PurchasesQueryParams;

import java.util.List;

public final class ProductQueryRunnable implements Runnable {

    public final ProductQueryCallback parent;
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
        final com.android.billingclient.api.a_2 client = parent.manager.billingClient;
        final PurchasesQueryParams.Builder builder = new PurchasesQueryParams.Builder();
        builder.productType="inapp";
        client.z(new PurchasesQueryParams(builder), new InAppPurchasesCallback(this));
    }

    // Receives the in-app purchases and hands them to the listener on the UI thread.
    public static final class InAppPurchasesCallback implements PurchasesListener {

        public final ProductQueryRunnable outer;

        public InAppPurchasesCallback(final ProductQueryRunnable outer) {
            this.outer = outer;
        }

        @Override
        public void onPurchasesResponse(List purchases) {
            final Activity activity = (Activity) outer.parent.manager.context;
            activity.runOnUiThread(new PurchasesNotifier(this, purchases));
        }
    }
}

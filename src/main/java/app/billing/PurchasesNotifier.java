/*
 * Runs on the UI thread as the last step of the purchase chain, handing the one-time purchase list
 * to the manager's listener when one is set.
 */
package app.billing;

import java.util.List;

public final class PurchasesNotifier implements Runnable {

    public final ProductQueryRunnable.InAppPurchasesCallback parent;
    public final List purchases;

    public PurchasesNotifier(final ProductQueryRunnable.InAppPurchasesCallback parent, final List purchases) {
        this.parent = parent;
        this.purchases = purchases;
    }

    @Override
    public void run() {
        final BillingManager.BillingListener listener = parent.outer.parent.manager.listener;
        if (listener != null) {
            listener.onPurchasesLoaded(purchases);
        }
    }
}

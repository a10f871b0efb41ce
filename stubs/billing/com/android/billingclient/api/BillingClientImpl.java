// Stand-in for the Play Store's billing service behind BillingClient. The store answers unpaid:
// setup succeeds, it sells no product (no product details; a purchase flow ends ITEM_UNAVAILABLE)
// and the user owns no purchase. Only code in this package (the tests) may fill `products` and
// `owned`. Every answer is delivered on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class BillingClientImpl extends BillingClient {
    /** The store's products (JSON as in ProductDetails); empty: nothing is for sale. */
    static final List<ProductDetails> products = new ArrayList<>();
    /** The user's purchases by product type ("subs", "inapp"); empty: unpaid. */
    static final Map<String, List<Purchase>> owned = new HashMap<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean connected;
    private boolean closed;

    BillingClientImpl(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service is disconnected.");
    }

    /**
     * This stub never calls onBillingServiceDisconnected, whereas Play Billing calls it when its
     * service connection drops.
     */
    @Override
    public void startConnection(BillingClientStateListener listener) {
        if (closed) {
            mainHandler.post(() -> listener.onBillingSetupFinished(disconnected()));
            return;
        }
        connected = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    @Override
    public void endConnection() {
        connected = false;
        closed = true;
    }

    @Override
    public boolean isReady() {
        return connected;
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        BillingResult answer = connected ? result(BillingResponseCode.OK, "") : disconnected();
        if (connected) {
            for (QueryProductDetailsParams.Product wanted : params.productList) {
                for (ProductDetails details : products) {
                    if (details.getProductId().equals(wanted.productId) && details.getProductType().equals(wanted.productType)) {
                        found.add(details);
                    }
                }
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(answer, found));
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> found = new ArrayList<>();
        if (connected && owned.containsKey(params.productType)) {
            found.addAll(owned.get(params.productType));
        }
        BillingResult answer = connected ? result(BillingResponseCode.OK, "") : disconnected();
        mainHandler.post(() -> listener.onQueryPurchasesResponse(answer, found));
    }

    /**
     * An empty token gets ITEM_NOT_OWNED here, while Play Billing answers DEVELOPER_ERROR for it.
     */
    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult answer = connected ? result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.") : disconnected();
        if (connected) {
            for (List<Purchase> list : owned.values()) {
                for (int i = 0; i < list.size(); i++) {
                    Purchase purchase = list.get(i);
                    if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                        try {
                            JSONObject json = new JSONObject(purchase.getOriginalJson()).put("acknowledged", true);
                            list.set(i, new Purchase(json.toString(), purchase.getSignature()));
                            answer = result(BillingResponseCode.OK, "");
                        } catch (JSONException e) {
                            answer = result(BillingResponseCode.DEVELOPER_ERROR, e.getMessage());
                        }
                    }
                }
            }
        }
        BillingResult finalAnswer = answer;
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(finalAnswer));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult answer = connected
                ? result(BillingResponseCode.ITEM_UNAVAILABLE, "The item you were attempting to purchase could not be found.")
                : disconnected();
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(answer, null));
        return answer;
    }
}

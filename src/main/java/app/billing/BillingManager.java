/*
 * Wraps a Play Billing client that connects when built if it is not already ready, then loads
 * details for two subscriptions and one one-time product, plus the user's existing purchases.
 * Connection setup chains into QueryChainListener for product details and into
 * ProductQueryCallback for purchases, and both report back on the UI thread of the Activity held
 * in context. A purchase must pass an RSA signature check before acknowledgePurchase will
 * acknowledge it. Static helpers keep the pro flag, plan type and expiry string in default
 * SharedPreferences, and isPro and getType read them back.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.applovin.exoplayer2.m.p_2;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class BillingManager {

    /**
     * Shared by every instance; savePurchaseState replaces it on each call, so it only holds the
     * most recent editor.
     */
    public static SharedPreferences.Editor editor;
    /**
     * Must be an Activity, because the purchase and product-detail callbacks cast it to post
     * results on the UI thread; any other Context fails there with ClassCastException.
     */
    public final Context context;
    /**
     * May be null; each callback that notifies it checks for null first.
     */
    public final BillingListener listener;
    /**
     * Set to null by endConnection, while the query callbacks and acknowledgePurchase read it
     * without a null check.
     */
    public BillingClient billingClient;

    /**
     * Results arrive on the UI thread: onProductDetailsLoaded fires once, after both product
     * queries succeed, and onPurchasesLoaded fires up to twice, first with subscription purchases
     * and then with one-time purchases.
     */
    public interface BillingListener {
        void onProductDetailsLoaded(List<ProductDetails> subsList);
        void onPurchasesLoaded(List<Purchase> purchases);
        void onPurchaseAcknowledged(Purchase purchase);
    }

    public BillingManager(final Context context, final BillingListener listener) {
        this.context = context;
        this.listener = listener;

        p_2 pi = new p_2(this, 4);
        // The null check runs before the builder call, so a null context fails with this message
        // rather than inside BillingClient.newBuilder.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // Pending purchases are enabled, so purchases can arrive in the pending state;
        // acknowledgePurchase skips these because it requires state 1.
        BillingClient client = BillingClient.newBuilder(context).setListener(pi).enablePendingPurchases().build();
        billingClient = client;
        if (!client.isReady()) {
            startConnection();
        }
    }

    /**
     * Adds daysOffset calendar days to a millisecond timestamp in the default time zone and
     * formats it as dd/MM/yyyy plus a fixed " 12:00:AM" suffix. Month and year boundaries roll
     * over, so offset 1 from the 30th of a 30-day month gives 01 of the next month. If anything
     * throws, only " 12:00:AM", with its leading space, is returned.
     */
    public static String formatDateOffset(final long timestamp, final int daysOffset) {
        String date = "";
        try {
            Date dt = new Date(timestamp);
            final Calendar cal = Calendar.getInstance();
            cal.setTime(dt);
            cal.add(Calendar.DATE, daysOffset);
            date = new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime());
        } catch (Exception ignored) {}
        return date + " 12:00:AM";
    }

    /**
     * Returns "temp" until savePurchaseState has stored a type.
     */
    public static String getType(final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("type", "temp");
    }

    /**
     * Reads the same "isLyPro" key that savePurchaseState writes, and defaults to false.
     */
    public static Boolean isPro(final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isLyPro", false);
    }

    /**
     * All three values go in one batch; apply writes to disk asynchronously, but later reads
     * through these preferences already see the new values.
     */
    public static void savePurchaseState(final Context context, final boolean isPro, final String type, final String expire) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("isLyPro", isPro);
        editor.putString("type", type);
        editor.putString("expire", expire);
        editor.apply();
    }

    public final void acknowledgePurchase(final Purchase purchase) {
        // Only a purchase in state 1 (purchased) whose signature verifies and that is not yet
        // acknowledged is sent; anything else is skipped silently.
        if (purchase.getPurchaseState() == 1 && verifyPurchase(purchase))
            if (!purchase.isAcknowledged()) {
                final String token = purchase.getPurchaseToken();
                // A null token throws here instead of sending an acknowledgement.
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
            // The outcome goes to AcknowledgeListener, which discards it, so the caller gets no
            // report of success or failure.
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgeListener());
        }
    }

    public final void endConnection() {
        // Only a ready client is ended and released; a client that never connected stays assigned.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    // Checks the purchase signature against the app's Play public key.
    public final boolean verifyPurchase(final Purchase purchase) {
        String signedData = purchase.getOriginalJson();
        final String signature = purchase.getSignature();
        // Null or empty purchase JSON returns false before any key parsing.
        if (TextUtils.isEmpty(signedData)) {
            return false;
        }
        final String key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA4FiJgJ3cPMh0TNl/+HjLjCOBeviojYwnnbT58RhUwh4ZeML7r6M9ePYI7YabkJF6lyOFRuyL+mCs2Qn+XjCA+dtHKVPyRObmC7GgfBe8zxVi+Myal4pjM4QeDoSa6Cv0MROGv0R7cYE9mQjyr2LER6u4DwRYPmzD2ocsUYnus0cBDJ6iY4E2YcA0yemU82UbLKQSoB6ijGDAoJx9MEBSh9i99oEbeCsY2XCiQ7GhR3T9TfKlIzteXGDuByB7HXEoPJBsp3FIWSLdZ6yJ3PcjDPjKD1P3KNlY1T1efGla5v5+W/CVxiiHZeNkzH9k/DE/+v8nTIZBKIWin+gcqzUCuwIDAQAB";
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (TextUtils.isEmpty(signature)) {
            return false;
        }
        // A malformed key makes getPublicKey throw IllegalArgumentException, which propagates out
        // instead of yielding false.
        final PublicKey k = getPublicKey(key);
        return verify(k, signedData, signature);
    }

    private PublicKey getPublicKey(final String key) {
        try {
            // Flag 0 is Base64.DEFAULT; the decoded bytes must form an X.509 SubjectPublicKeyInfo
            // for an RSA key.
            final byte[] decodedKey = Base64.decode(key, 0);
            final KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private boolean verify(PublicKey k, String signedData, String signature) {
        byte[] decodedSignature;
        try {
            // A signature that is not valid Base64 counts as a failed check, not an error.
            decodedSignature = Base64.decode(signature, 0);
        } catch (IllegalArgumentException e) {
            return false;
        }
        try {
            Signature signatureAlgorithm = Signature.getInstance("SHA1withRSA");
            signatureAlgorithm.initVerify(k);
            // The JSON is hashed as platform-default-charset bytes, so the signature must be
            // SHA1withRSA over exactly those bytes.
            signatureAlgorithm.update(signedData.getBytes());
            return signatureAlgorithm.verify(decodedSignature);
        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException ignored) {
            return false;
        }
    }

    // Connects to the Play billing service; once connected, loads product details and existing purchases.
    public final void startConnection() {
        BillingClient client = billingClient;
        BillingClientStateListener listeners = new BillingClientStateListener() {
            @Override
            public final void onBillingSetupFinished(BillingResult billingResult) {
                // Code 0 is OK; on any other setup result nothing is queried and the listener is
                // never called.
                if (billingResult.getResponseCode() == 0) {


                    // The subscriptions and the one-time product go into separate params, since
                    // one product details query takes products of a single type.
                    final QueryProductDetailsParams.Product.Builder aBuilder = QueryProductDetailsParams.Product.newBuilder();
                    aBuilder.setProductId("wallpaper_pro_month");
                    aBuilder.setProductType("subs");
                    final QueryProductDetailsParams.Product b1 = aBuilder.build();

                    final QueryProductDetailsParams.Product.Builder b2Builder = QueryProductDetailsParams.Product.newBuilder();
                    b2Builder.setProductId("wallpaper.pro.year");
                    b2Builder.setProductType("subs");
                    final QueryProductDetailsParams.Product b2 = b2Builder.build();

                    final QueryProductDetailsParams.Product.Builder b3Builder = QueryProductDetailsParams.Product.newBuilder();
                    b3Builder.setProductId("wallpaper_pro_lifetime");
                    b3Builder.setProductType("inapp");
                    final QueryProductDetailsParams.Product b3 = b3Builder.build();

                    // QueryChainListener adds the subscription details and then the one-time
                    // details to this list, then passes the same list to the listener.
                    final List<ProductDetails> subsList = new ArrayList<>();
                    final List<QueryProductDetailsParams.Product> ads = Arrays.asList(b1, b2);
                    final List<QueryProductDetailsParams.Product> lads = Arrays.asList(b3);

                    final QueryProductDetailsParams.Builder adsBuilder = QueryProductDetailsParams.newBuilder();
                    adsBuilder.setProductList(ads);
                    final QueryProductDetailsParams params1 = adsBuilder.build();
                    final QueryProductDetailsParams.Builder ladsBuilder = QueryProductDetailsParams.newBuilder();
                    ladsBuilder.setProductList(lads);
                    final QueryProductDetailsParams params2 = ladsBuilder.build();

                    // QueryChainListener runs params2 only after this first query succeeds.
                    billingClient.queryProductDetailsAsync(params1, new QueryChainListener(BillingManager.this, subsList, params2));
                    final QueryPurchasesParams.Builder cBuilder = QueryPurchasesParams.newBuilder();
                    cBuilder.setProductType("subs");
                    // Runs alongside the product queries; ProductQueryCallback reports these
                    // subscription purchases and then queries one-time purchases itself.
                    billingClient.queryPurchasesAsync(cBuilder.build(), new ProductQueryCallback(BillingManager.this));
                }
            }

            // A lost connection is not retried from here.
            @Override
            public final void onBillingServiceDisconnected() {
            }
        };
        // Setup is asynchronous, so every query above starts from the callback rather than from
        // this call.
        client.startConnection(listeners);
    }
}

package app.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import billing.AcknowledgeParams;
import billing.BillingServiceConnection;
import billing.BillingStateListener;
import billing.PurchasesQueryParams;
import billing.PurchasesUpdatedReceiver;

import collect.FixedList;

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
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;

import logging.BillingLogger;

import support.ReceiverHolder;

public final class BillingManager {

    public static SharedPreferences.Editor editor;
    public final Context context;
    public final BillingListener listener;
    public com.android.billingclient.api.a_2 billingClient;

    public interface BillingListener {
        void onProductDetailsLoaded(List<com.android.billingclient.api.d_2> subsList);
        void onPurchasesLoaded(List<Purchase> purchases);
        void onPurchaseAcknowledged(Purchase purchase);
    }

    public BillingManager(final Context context, final BillingListener listener) {
        this.context = context;
        this.listener = listener;

        p_2 pi = new p_2(this, 4);
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        com.android.billingclient.api.a_2 client = new com.android.billingclient.api.a_2(true, context, pi);
        billingClient = client;
        if (!client.w()) {
            startConnection();
        }
    }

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

    public static String getType(final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("type", "temp");
    }

    public static Boolean isPro(final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isLyPro", false);
    }

    public static void savePurchaseState(final Context context, final boolean isPro, final String type, final String expire) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("isLyPro", isPro);
        editor.putString("type", type);
        editor.putString("expire", expire);
        editor.apply();
    }

    public final void acknowledgePurchase(final Purchase purchase) {
        if (purchase.b() == 1 && verifyPurchase(purchase))
            if (!purchase.c.optBoolean("acknowledged", true)) {
                final String token = purchase.d();
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgeParams acknowledgePurchaseParams = new AcknowledgeParams();
            acknowledgePurchaseParams.purchaseToken = token;
            billingClient.v(acknowledgePurchaseParams, new AcknowledgeListener());
        }
    }

    public final void endConnection() {
        if (billingClient != null && billingClient.w()) {
            com.android.billingclient.api.a_2 client = billingClient;
            // Shuts the client down: unregisters the receiver, unbinds the service and stops the executor.
            try {
                client.d.unregister();
                if (client.g != null) {
                    BillingServiceConnection connection = client.g;
                    synchronized (connection.lock) {
                        connection.listener = null;
                        connection.disconnected = true;
                    }
                }
                if (client.g != null && client.f != null) {
                    BillingLogger.verbose("BillingClient", "Unbinding from service.");
                    client.e_4.unbindService(client.g);
                    client.g = null;
                }
                client.f = null;
                ExecutorService executor = client.t;
                if (executor != null) {
                    executor.shutdownNow();
                    client.t = null;
                }
            } catch (Exception e) {
                BillingLogger.warnWithException("BillingClient", "There was an exception while ending connection!", e);
            } finally {
                client.a = 3;
            }
            billingClient = null;
        }
    }

    // Checks the purchase signature against the app's Play public key.
    public final boolean verifyPurchase(final Purchase purchase) {
        String signedData = purchase.a;
        final String signature = purchase.b;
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
        final PublicKey k = getPublicKey(key);
        return verify(k, signedData, signature);
    }

    private PublicKey getPublicKey(final String key) {
        try {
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
            decodedSignature = Base64.decode(signature, 0);
        } catch (IllegalArgumentException e) {
            return false;
        }
        try {
            Signature signatureAlgorithm = Signature.getInstance("SHA1withRSA");
            signatureAlgorithm.initVerify(k);
            signatureAlgorithm.update(signedData.getBytes());
            return signatureAlgorithm.verify(decodedSignature);
        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException ignored) {
            return false;
        }
    }

    // Connects to the Play billing service; once connected, loads product details and existing purchases.
    public final void startConnection() {
        com.android.billingclient.api.a_2 client = billingClient;
        BillingStateListener listeners = new BillingStateListener() {
            @Override
            public final void onSetupFinished(com.android.billingclient.api.c_2 billingResult) {
                if (billingResult.a == 0) {


                    final com.android.billingclient.api.e_2.b_2.a_2 aBuilder = new com.android.billingclient.api.e_2.b_2.a_2();
                    aBuilder.a = "wallpaper_pro_month";
                    aBuilder.b = "subs";
                    final com.android.billingclient.api.e_2.b_2 b1 = aBuilder.a();

                    final com.android.billingclient.api.e_2.b_2.a_2 b2Builder = new com.android.billingclient.api.e_2.b_2.a_2();
                    b2Builder.a = "wallpaper.pro.year";
                    b2Builder.b = "subs";
                    final com.android.billingclient.api.e_2.b_2 b2 = b2Builder.a();

                    final com.android.billingclient.api.e_2.b_2.a_2 b3Builder = new com.android.billingclient.api.e_2.b_2.a_2();
                    b3Builder.a = "wallpaper_pro_lifetime";
                    b3Builder.b = "inapp";
                    final com.android.billingclient.api.e_2.b_2 b3 = b3Builder.a();

                    final List<com.android.billingclient.api.d_2> subsList = new ArrayList<>();
                    final FixedList ads = FixedList.ofTwo(b1, b2);
                    final FixedList lads = FixedList.ofOne(b3);

                    final com.android.billingclient.api.e_2.a_2 adsBuilder = new com.android.billingclient.api.e_2.a_2();
                    adsBuilder.a(ads);
                    final com.android.billingclient.api.e_2 params1 = new com.android.billingclient.api.e_2(adsBuilder);
                    final com.android.billingclient.api.e_2.a_2 ladsBuilder = new com.android.billingclient.api.e_2.a_2();
                    ladsBuilder.a(lads);
                    final com.android.billingclient.api.e_2 params2 = new com.android.billingclient.api.e_2(ladsBuilder);

                    billingClient.y(params1, new QueryChainListener(BillingManager.this, subsList, params2));
                    final PurchasesQueryParams.Builder cBuilder = new PurchasesQueryParams.Builder();
                    cBuilder.productType = "subs";
                    billingClient.z(new PurchasesQueryParams(cBuilder), new ProductQueryCallback(BillingManager.this));
                }
            }
        };
        if (client.w()) {
            BillingLogger.verbose("BillingClient", "Service connection is valid. No need to re-initialize.");
            listeners.onSetupFinished(com.android.billingclient.api.f_2.i);
        } else if (client.a == 1) {
            BillingLogger.warn("BillingClient", "Client is already in the process of connecting to billing service.");
            listeners.onSetupFinished(com.android.billingclient.api.f_2.d);
        } else if (client.a == 3) {
            BillingLogger.warn("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            listeners.onSetupFinished(com.android.billingclient.api.f_2.j);
        } else {
            client.a = 1;
            final ReceiverHolder holder = client.d;
            final IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
            final PurchasesUpdatedReceiver receiver = (PurchasesUpdatedReceiver) holder.receiver;
            final Context c = (Context) holder.context;
            if (!receiver.registered) {
                c.registerReceiver((PurchasesUpdatedReceiver) receiver.holder.receiver, filter);
                receiver.registered = true;
            }
            BillingLogger.verbose("BillingClient", "Starting in-app billing setup.");
            client.g = new BillingServiceConnection(client, listeners);
            Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            serviceIntent.setPackage("com.android.vending");
            List<ResolveInfo> intentServices = client.e_4.getPackageManager().queryIntentServices(serviceIntent, 0);
            if (intentServices != null && !intentServices.isEmpty()) {
                ServiceInfo serviceInfo = intentServices.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String serviceName = serviceInfo.name;
                    if ("com.android.vending".equals(packageName) && serviceName != null) {
                        ComponentName componentName = new ComponentName(packageName, serviceName);
                        Intent intent2 = new Intent(serviceIntent);
                        intent2.setComponent(componentName);
                        intent2.putExtra("playBillingLibraryVersion", client.b);
                        if (client.e_4.bindService(intent2, client.g, 1)) {
                            BillingLogger.verbose("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        BillingLogger.warn("BillingClient", "Connection to Billing service is blocked.");
                    } else {
                        BillingLogger.warn("BillingClient", "The device doesn't have valid Play Store.");
                    }
                }
            }
            client.a = 0;
            BillingLogger.verbose("BillingClient", "Billing service unavailable on device.");
            listeners.onSetupFinished(com.android.billingclient.api.f_2.c);
        }
    }
}

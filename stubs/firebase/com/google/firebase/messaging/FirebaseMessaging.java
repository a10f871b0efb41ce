// Stand-in for com.google.firebase.messaging.FirebaseMessaging: there is no FCM backend here, so a
// topic subscription is only logged; pushes reach the app through FirebaseMessagingService.
// a, d, k, d() and c(Context) are what com.applovin.exoplayer2.a.b0_2 reads to store a fetched
// token; no token is fetched here, so nothing sets a, d and k.
package com.google.firebase.messaging;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import fcm.AppVersion;

import firebase.AppHandle;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private static a_2 tokenStore;

    public AppHandle a;
    public Context d;
    public AppVersion k;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The process's one token store. */
    public static synchronized a_2 c(Context context) {
        if (tokenStore == null) {
            tokenStore = new a_2(context);
        }
        return tokenStore;
    }

    /** The subtype a token is stored under: none for the default app, else the app's name. */
    public String d() {
        return "[DEFAULT]".equals(a.name) ? "" : a.name;
    }

    public Task<Void> subscribeToTopic(String topic) {
        Log.i("FirebaseMessaging", "subscribed to topic " + topic);
        return Tasks.forResult(null);
    }
}

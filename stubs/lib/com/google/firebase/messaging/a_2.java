// Stand-in for the messaging SDK's token store (obfuscated): the entries sit in the preferences a,
// each under the key a(subtype, sender id); a_3 is one entry, a its token.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public final class a_2 {
    public final SharedPreferences a;

    public a_2(Context context) {
        this.a = context.getSharedPreferences("com.google.firebase.messaging.tokens", Context.MODE_PRIVATE);
    }

    public String a(String subtype, String senderId) {
        return subtype + "|" + senderId;
    }

    public static final class a_3 {
        public String a;

        /** The entry as stored: the token, the app version it was fetched for and when; null if it can't be written. */
        public static String a(String token, String appVersion, long timestamp) {
            try {
                return new JSONObject().put("token", token).put("appVersion", appVersion).put("timestamp", timestamp).toString();
            } catch (JSONException e) {
                return null;
            }
        }
    }
}

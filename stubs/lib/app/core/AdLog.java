// Stand-in for the ads SDK's logger (zzm): writes to logcat under the SDK's tag.
package app.core;

import android.util.Log;

public final class AdLog {
    public static final String TAG = "Ads";

    public static void logError(String message) { Log.e(TAG, message); }

    public static void logInfo(String message) { Log.i(TAG, message); }

    public static void logException(String message, Throwable error) { Log.w(TAG, message, error); }
}

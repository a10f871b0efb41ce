// Stand-in for the ads SDK's debug log.
package app.core;

import android.util.Log;

public final class DebugLog {
    public static void d(String message) { Log.d("Ads", message); }
}

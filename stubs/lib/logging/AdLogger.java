// Stand-in for the ads SDK's debug logger.
package logging;

import android.util.Log;

public final class AdLogger {
    public static void log(String message) { Log.d("Ads", message); }
}

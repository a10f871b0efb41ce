// Stand-in for the ads SDK's debug-signals manager. The SDK asks its servers whether the device is
// linked; with none here, a device counts as linked once a link was reported for it.
package debug;

import android.content.Context;
import android.widget.Toast;

import java.util.HashSet;

public class DebugSignalsManager {
    public final Object lock = new Object();
    public boolean linked;
    public final HashSet<String> linkedApps = new HashSet<>();

    public boolean isLinked() {
        synchronized (lock) {
            return linked;
        }
    }

    public boolean checkLinked(Context context, String requestId, String appId) {
        synchronized (lock) {
            return linkedApps.contains(appId);
        }
    }

    public void reportLink(Context context, String appId, String linkToken, String requestId) {
        synchronized (lock) {
            linkedApps.add(appId);
        }
    }

    public void showMessage(Context context, String message, boolean longDuration, boolean fromUiThread) {
        Toast.makeText(context, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Linking needs the SDK's servers: nothing to start here. */
    public void startLinking(Context context, String requestId, String appId) {}
}

// Stand-in for the messaging SDK's app details as its token store reads them: a() is the app's
// version code, stored beside each token.
package fcm;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppVersion {
    private final Context context;

    public AppVersion(Context context) {
        this.context = context;
    }

    /** The version code as text; null when the package can't be read. */
    public String a() {
        try {
            return Long.toString(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode());
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

package app.wallpaper;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import java.net.URLDecoder;

/**
 * Install referrer callback. It stores the decoded referrer under "referral" and then releases the
 * service connection.
 */
public final class InstallReferrerListener implements InstallReferrerStateListener {

    public final InstallReferrerClient client;
    public final PreferenceStore prefs;

    public InstallReferrerListener(InstallReferrerClient installReferrerClient, PreferenceStore prefs) {
        this.client = installReferrerClient;
        this.prefs = prefs;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        String string;
        try {
            try {
                string = this.client.getInstallReferrer().getInstallReferrer();
                try {
                    // The referrer arrives URL-encoded. A decode or read failure returns early, so
                    // nothing is stored and the connection is left open.
                    string = URLDecoder.decode(string, "UTF-8");
                } catch (Exception decodeException) {
                    return;
                }
            } catch (Exception readException) {
                readException.printStackTrace();
                return;
            }
            // A null or empty referrer is stored as "Other", so the value is never blank.
            String str = (string == null || string.equals("")) ? "Other" : string;
            this.prefs.putString("referral", str);

            // The connection is only torn down after the referrer has been saved.
            this.client.endConnection();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }
}

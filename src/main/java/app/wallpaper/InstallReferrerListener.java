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
                    // The referrer arrives URL-encoded. A decode failure keeps the raw value; a read
                    // failure returns early, so nothing is stored.
                    string = URLDecoder.decode(string, "UTF-8");
                } catch (Exception decodeException) {
                    decodeException.printStackTrace();
                }
            } catch (Exception readException) {
                readException.printStackTrace();
                return;
            }
            // A null or empty referrer is stored as "Other", so the value is never blank.
            String str = (string == null || string.equals("")) ? "Other" : string;
            this.prefs.putString("referral", str);

        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            // The connection is torn down whether or not the referrer was saved.
            this.client.endConnection();
        }
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }
}

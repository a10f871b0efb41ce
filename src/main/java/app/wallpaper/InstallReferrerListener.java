package app.wallpaper;

import android.os.Bundle;

import java.net.URLDecoder;

/**
 * Install referrer callback. It stores the decoded referrer under "referral" and then releases the
 * service connection.
 */
public final class InstallReferrerListener implements a3.c_2 {

    public final a3.a_2 client;
    public final PreferenceStore prefs;

    public InstallReferrerListener(a3.a_2 installReferrerClient, PreferenceStore prefs) {
        this.client = installReferrerClient;
        this.prefs = prefs;
    }

    @Override
    public final void a() {
        String string;
        try {
            try {
                string = ((Bundle) this.client.a().c).getString("install_referrer");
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
            a3.b_2 installReferrerService = (a3.b_2) this.client;
            installReferrerService.a = 3;
            if (installReferrerService.d != null) {
                b1.b_2.b("Unbinding from service.");
                installReferrerService.b.unbindService(installReferrerService.d);
                installReferrerService.d = null;
            }
            installReferrerService.c = null;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}

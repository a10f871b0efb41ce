/*
 * On the back key's release, closes the detail fragment's open HTTP connection if there is one,
 * sets skipNextPermission and dismisses the dialog.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import java.net.HttpURLConnection;

public final class DismissOnBackKeyListener implements DialogInterface.OnKeyListener {
    public final WallpaperDetailFragment fragment;

    public DismissOnBackKeyListener(WallpaperDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Runs once, on the back key's release.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            HttpURLConnection httpURLConnection = this.fragment.connection;
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            this.fragment.skipNextPermission = Boolean.TRUE;
            dialog.dismiss();
        }
        // True is returned for every key, so the dialog's default key handling is skipped even for
        // keys other than back.
        return true;
    }
}

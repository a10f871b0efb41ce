/*
 * Click handler that closes the host fragment's alertDialog; the host must have created that
 * dialog before any click arrives.
 */
package app.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final WallpaperDetailFragment host;

    public DismissClickListener(WallpaperDetailFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        this.host.alertDialog.dismiss();
    }
}

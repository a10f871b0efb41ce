/*
 * When the live wallpaper dialog is dismissed, it closes the open connection and leaves the
 * screen.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.syteto.videophotocollage.Activity.LiveWallpaperDetailsActivity;

public final class LiveWallpaperDismissListener implements DialogInterface.OnDismissListener {
    public final LiveWallpaperDetailsActivity activity;

    public LiveWallpaperDismissListener(LiveWallpaperDetailsActivity liveWallpaperDetailsActivity) {
        this.activity = liveWallpaperDetailsActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // If connection is null, the dismiss does nothing and the screen stays open.
        if (this.activity.connection != null) {
            this.activity.connection.disconnect();
            this.activity.onBackPressed();
        }
    }
}

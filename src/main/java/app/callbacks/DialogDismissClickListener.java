/*
 * Closes the download screen's dialog when the attached view is clicked, using the dialog stored
 * on the activity.
 */
package app.callbacks;

import android.view.View;

import com.syteto.videophotocollage.Activity.WallpaperDetailDownloadActivity;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final WallpaperDetailDownloadActivity activity;

    public DialogDismissClickListener(WallpaperDetailDownloadActivity wallpaperDetailDownloadActivity) {
        this.activity = wallpaperDetailDownloadActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Throws NullPointerException if the activity's dialog field has not been set yet.
        this.activity.dialog.dismiss();
    }
}

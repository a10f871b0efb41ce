/*
 * Cancels the dialog whose button was clicked, whatever button index it gets.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.syteto.videophotocollage.Activity.LiveWallpaperDetailsActivity;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    /**
     * The listener has no per-dialog state, so one shared instance serves every dialog.
     */
    public static final DialogCancelListener INSTANCE = new DialogCancelListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int defaultIndex = LiveWallpaperDetailsActivity.DEFAULT_INDEX;
        dialogInterface.cancel();
    }
}

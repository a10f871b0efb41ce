/*
 * Stateless handler for a prompt's negative button that only cancels the dialog, so one static
 * instance serves every caller.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.DialogInterface;

import com.syteto.videophotocollage.Activity.ThreeDWallpaperDetailsActivity;

public final class PromptNoListener implements DialogInterface.OnClickListener {
    public static final PromptNoListener instance = new PromptNoListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Dialog dialog2 = ThreeDWallpaperDetailsActivity.loadingDialog;
        dialog.cancel();
    }
}

/*
 * Click listener that dismisses the dialog it was built with; the how-it-works dialog uses it for
 * its back icon.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.syteto.videophotocollage.Activity.AutoWallpaperChangerActivity;

public final class DialogDismissClickListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissClickListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        int i2 = AutoWallpaperChangerActivity.DEFAULT_VALUE;
        dialog.dismiss();
    }
}

/*
 * Closes the whole app from a dialog button. On click it finishes the given activity, then the
 * activities below it in the task with the same affinity, then cancels the dialog it was built
 * with.
 */
package com.syteto.videophotocollage.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public ExitDialogClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Dialog dialog = this.dialog;
        activity.finish();
        activity.finishAffinity();
        dialog.cancel();
    }
}

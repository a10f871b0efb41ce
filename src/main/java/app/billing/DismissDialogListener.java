/*
 * Closes the shared app-wide dialog in MyApp.instance.dialog if it is showing; one shared instance
 * serves as a close handler, and any exception is only printed.
 */
package app.billing;

import android.view.View;

import com.syteto.videophotocollage.MyApp;

public final class DismissDialogListener implements View.OnClickListener {
    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void onClick(View view) {
        try {
            if (MyApp.instance.dialog != null && MyApp.instance.dialog.isShowing()) {
                MyApp.instance.dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

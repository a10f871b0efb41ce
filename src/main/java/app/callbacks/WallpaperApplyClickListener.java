/*
 * Starts applying the edited wallpaper. On API 24 and later it opens a bottom-anchored dialog that
 * asks which screen to set, with the apply and back buttons wired to their own listeners. On older
 * versions it shows a toast and runs WallpaperApplyTask on wallpaperPath directly.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import tasks.WallpaperApplyTask;

import com.syteto.videophotocollage.Activity.WallpaperEditActivity;
import com.syteto.videophotocollage.R;

public final class WallpaperApplyClickListener implements View.OnClickListener {
    public final WallpaperEditActivity activity;

    public WallpaperApplyClickListener(WallpaperEditActivity wallpaperEditActivity) {
        this.activity = wallpaperEditActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WallpaperEditActivity wallpaperEditActivity = this.activity;
        // A screen choice is offered only from API 24, where WallpaperManager accepts home and
        // lock flags; older devices take the direct path at the end.
        if (Build.VERSION.SDK_INT >= 24) {
            Dialog dialog = wallpaperEditActivity.dialog;
            // While a dialog is still showing, further clicks return early, so repeated taps open
            // only one dialog.
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            // A new builder and dialog are made on every open, and both are stored on the activity
            // so the check above finds them on the next click.
            wallpaperEditActivity.dialogBuilder = new AlertDialog.Builder(wallpaperEditActivity);
            View inflate = wallpaperEditActivity.getLayoutInflater().inflate(R.layout.dialog_ask_set_wallpapers, null);
            RadioGroup radioGroup = (RadioGroup) inflate.findViewById(R.id.rg_option);
            ((RadioButton) inflate.findViewById(R.id.button1)).isChecked();
            wallpaperEditActivity.dialogBuilder.setView(inflate);
            wallpaperEditActivity.dialog = wallpaperEditActivity.dialogBuilder.create();
            wallpaperEditActivity.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // A transparent background (ColorDrawable(0)) lets the layout draw its own shape.
            // Window feature 1 is FEATURE_NO_TITLE, which has to be requested before show().
            wallpaperEditActivity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            wallpaperEditActivity.dialog.requestWindowFeature(1);
            WindowManager.LayoutParams attributes = wallpaperEditActivity.dialog.getWindow().getAttributes();
            // Gravity 80 is Gravity.BOTTOM; with zero x and y offsets, the dialog sits flush on
            // the bottom edge.
            attributes.gravity = 80;
            attributes.x = 0;
            attributes.y = 0;
            wallpaperEditActivity.dialog.show();
            // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height, applied once the dialog
            // window is shown.
            wallpaperEditActivity.dialog.getWindow().setLayout(-1, -2);
            // The apply listener gets the radio group itself, not a selection, so it reads
            // whatever option is checked when apply is tapped.
            inflate.findViewById(R.id.tv_apply).setOnClickListener(new WallpaperOptionApplyClickListener(wallpaperEditActivity, radioGroup));
            inflate.findViewById(R.id.ll_back).setOnClickListener(new DismissWallpaperDialogListener(wallpaperEditActivity));
            return;
        }
        // On the older-version path the toast appears first, then execute starts the task with no
        // parameters.
        Toast.makeText(wallpaperEditActivity, "Wallpaper Applying...", Toast.LENGTH_LONG).show();
        new WallpaperApplyTask(wallpaperEditActivity, wallpaperEditActivity.wallpaperPath).execute(new Void[0]);
    }
}

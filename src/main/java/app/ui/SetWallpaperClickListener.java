/*
 * Set-wallpaper button handler for the detail fragment. It first records the download with the
 * server and logs a wallpapersetHD analytics event, both guarded so failures are only printed. On
 * API 24 and up it shows a bottom-anchored options dialog, kept on the fragment so a second tap
 * while it shows does nothing; older versions apply the image at fragment.imageUrl directly with
 * WallpaperApplyTask.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import app.wallpaper.ApiClient;
import app.wallpaper.AppConstants;

import tasks.WallpaperApplyTask;

import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;

public final class SetWallpaperClickListener implements View.OnClickListener {
    public final WallpaperDetailFragment fragment;

    @Override
    public final void onClick(View view) {
        try {
            if (this.fragment.wallpaper != null) {
                new ApiClient.RecordWallpaperTask(this.fragment.getContext(), AppConstants.downloadWallpaper + this.fragment.wallpaper.getId()).execute(new String[0]);
                Bundle bundle = new Bundle();
                bundle.putString("wallpaperid", "" + this.fragment.wallpaper.getId());
                bundle.putString("wallpapercatid", "" + this.fragment.wallpaper.getCategoriyId());
                bundle.putString("wallpaperfrom", "HdWallpaper");
                MyApp.instance.firebaseAnalytics.logEvent("wallpapersetHD", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Below API 24 no choice is offered and the wallpaper is applied at once.
        if (Build.VERSION.SDK_INT >= 24) {
            Dialog dialog = this.fragment.alertDialog;
            // Returning while the previous dialog is visible prevents stacking a second copy.
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            WallpaperDetailFragment wallpaperDetailFragment = this.fragment;
            wallpaperDetailFragment.alertBuilder = new AlertDialog.Builder(wallpaperDetailFragment.getContext());
            View ll_root_dialog = wallpaperDetailFragment.getLayoutInflater().inflate(R.layout.dialog_ask_set_wallpapers, null);
            RadioGroup radioGroup = (RadioGroup) ll_root_dialog.findViewById(R.id.rg_option);
            ((RadioButton) ll_root_dialog.findViewById(R.id.button1)).isChecked();
            wallpaperDetailFragment.alertBuilder.setView(ll_root_dialog);
            wallpaperDetailFragment.alertDialog = wallpaperDetailFragment.alertBuilder.create();
            wallpaperDetailFragment.alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // A transparent window background lets only the inflated layout's own background show.
            wallpaperDetailFragment.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Feature 1 is Window.FEATURE_NO_TITLE, removing the title bar.
            wallpaperDetailFragment.alertDialog.requestWindowFeature(1);
            WindowManager.LayoutParams attributes = wallpaperDetailFragment.alertDialog.getWindow().getAttributes();
            // Gravity 80 is Gravity.BOTTOM, and zero x and y offsets pin the dialog to the bottom
            // edge.
            attributes.gravity = 80;
            attributes.x = 0;
            attributes.y = 0;
            wallpaperDetailFragment.alertDialog.show();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to content,
            // applied after show().
            wallpaperDetailFragment.alertDialog.getWindow().setLayout(-1, -2);
            // The apply view gets a RadioConfirmClickListener built from the fragment and the
            // option group; the back view gets a DismissClickListener.
            ll_root_dialog.findViewById(R.id.tv_apply).setOnClickListener(new RadioConfirmClickListener(wallpaperDetailFragment, radioGroup));
            ll_root_dialog.findViewById(R.id.ll_back).setOnClickListener(new DismissClickListener(wallpaperDetailFragment));
            return;
        }
        Toast.makeText(this.fragment.getContext(), "Wallpaper Applying...", Toast.LENGTH_LONG).show();
        new WallpaperApplyTask(this.fragment.getContext(), this.fragment.imageUrl).execute();
    }

    public SetWallpaperClickListener(WallpaperDetailFragment wallpaperDetailFragment) {
        this.fragment = wallpaperDetailFragment;
    }
}

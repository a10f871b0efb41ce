/*
 * Click listener for two screens, chosen by mode. Mode 0 builds and shows a non-cancelable
 * how-it-works dialog on AutoWallpaperChangerActivity, and both its OK and back controls dismiss
 * it. Any other mode opens PrivacyPolicyActivity from MainActivity and closes the drawer.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import com.syteto.videophotocollage.Activity.AutoWallpaperChangerActivity;
import com.syteto.videophotocollage.Activity.MainActivity;
import com.syteto.videophotocollage.Activity.PrivacyPolicyActivity;
import com.syteto.videophotocollage.R;
import com.google.android.gms.ads.AdView;

import java.util.Objects;

public final class PrivacyClickListener implements View.OnClickListener {
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity owner;

    public PrivacyClickListener(androidx.appcompat.app.AppCompatActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                AutoWallpaperChangerActivity autoWallpaperChangerActivity =
                        (AutoWallpaperChangerActivity) owner;
                int i2 = AutoWallpaperChangerActivity.DEFAULT_VALUE;
                Objects.requireNonNull(autoWallpaperChangerActivity);
                Dialog dialog = new Dialog(autoWallpaperChangerActivity);
                // The animation style goes into the window attributes before the content is set,
                // so the enter and exit animations apply when the dialog shows.
                dialog.getWindow().getAttributes().windowAnimations =
                        R.style.Live_Wallpaper_DialogAnimation;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Because the dialog is not cancelable, the back key and outside touches don't
                // close it; only the two wired controls dismiss it.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_how_it_work);
                dialog.findViewById(R.id.tv_ok).setOnClickListener(
                        new DismissOrOpenMainClickListener(dialog, 0));

                dialog.findViewById(R.id.imv_back).setOnClickListener(
                        new DialogDismissClickListener2(dialog));
                dialog.show();
                return;
            default:
                MainActivity mainActivity = (MainActivity) owner;
                AdView appOpenAd = MainActivity.appOpenAd;
                Objects.requireNonNull(mainActivity);
                // The drawer is closed after the new activity starts, so returning lands on the
                // main screen with the drawer shut.
                mainActivity.startActivity(new Intent(mainActivity, PrivacyPolicyActivity.class));
                mainActivity.closeDrawer();
        }
    }
}

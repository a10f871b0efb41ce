/*
 * One click listener shared by two screens, whose behaviour is chosen by the action code given at
 * construction. Code 0 opens the moreApp link from the main screen and closes its drawer. Any
 * other code rotates the mask bitmap in the segmentation editor.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.wallpaper.AppConstants;
import com.google.android.gms.ads.AdView;

import com.syteto.videophotocollage.Activity.MainActivity;
import com.syteto.videophotocollage.rewall.photoselection.HumanSegmantaionEditActivity;

import java.util.Objects;

public final class MainOrEditClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity host;

    /**
     * host has to be a MainActivity when action is 0 and a HumanSegmantaionEditActivity otherwise;
     * a mismatch makes the cast in onClick throw ClassCastException.
     */
    public MainOrEditClickListener(AppCompatActivity host, int i) {
        this.action = i;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.host;
                AdView appOpenAd = MainActivity.appOpenAd;
                Objects.requireNonNull(mainActivity);
                // Opens AppConstants.moreApp with an ACTION_VIEW intent, then closes the drawer so
                // it is shut when the user comes back.
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConstants.moreApp)));
                mainActivity.closeDrawer();
                return;
            default:
                ((HumanSegmantaionEditActivity) this.host).maskView.rotateBitmap();
                return;
        }
    }
}

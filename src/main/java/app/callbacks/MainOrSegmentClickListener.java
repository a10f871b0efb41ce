/*
 * One click listener shared by two screens, whose behaviour is chosen by the action code given at
 * construction. Code 0 opens AppIntroActivity from the main screen and closes the drawer. Any
 * other code starts saving the cutout in the segmentation editor on a background thread.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import com.syteto.videophotocollage.Activity.AppIntroActivity;
import com.syteto.videophotocollage.Activity.MainActivity;
import com.syteto.videophotocollage.rewall.photoselection.HumanSegmantaionEditActivity;

import java.util.Objects;

public final class MainOrSegmentClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity host;

    /**
     * host has to be a MainActivity when action is 0 and a HumanSegmantaionEditActivity otherwise;
     * a mismatch makes the cast in onClick throw ClassCastException.
     */
    public MainOrSegmentClickListener(AppCompatActivity host, int i) {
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
                mainActivity.startActivity(new Intent(mainActivity, AppIntroActivity.class));
                // The drawer is closed after the new activity is started, so it is shut on return.
                mainActivity.closeDrawer();
                return;
            default:
                HumanSegmantaionEditActivity humanSegmantaionEditActivity = (HumanSegmantaionEditActivity) this.host;
                // The done text is swapped for the progress spinner before the thread starts, so
                // the busy state shows while the save runs off the UI thread.
                humanSegmantaionEditActivity.circularProgress.setVisibility(View.VISIBLE);
                humanSegmantaionEditActivity.doneText.setVisibility(View.GONE);
                new Thread(new com.applovin.exoplayer2.ui.SaveCutoutRunnable(humanSegmantaionEditActivity, 5)).start();
                return;
        }
    }
}

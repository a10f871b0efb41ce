/*
 * Dispatches clicks by kind. Kind 0 returns the player's type 1 tracks to automatic selection and
 * updates the settings label to match. Kind 1 closes the MainActivity drawer before opening screen
 * 9. Any other kind flips the bitmap in the mask view of a HumanSegmantaionEditActivity.
 */
package app.ui.handlers;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.Util;

import android.view.View;

import com.syteto.videophotocollage.Activity.MainActivity;
import com.syteto.videophotocollage.R;
import com.syteto.videophotocollage.rewall.photoselection.HumanSegmantaionEditActivity;

import com.google.android.gms.ads.AdView;


public final class DownloadClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public DownloadClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Player player;
        switch (kind) {
            case 0:
                com.google.android.exoplayer2.ui.d_2.a_2 trackAdapter = (com.google.android.exoplayer2.ui.d_2.a_2) target;
                player = trackAdapter.this$0$.Q;
                // A null player ends the click without touching the settings or dismissing K0.
                if (player == null) {
                    break;
                } else {
                    TrackSelectionParameters parameters = player.getTrackSelectionParameters();
                    Player currentPlayer = trackAdapter.this$0$.Q;
                    int sdkVersion = Util.SDK_INT;
                    // Removing the type 1 overrides and clearing that type's disabled flag lets
                    // the track selector choose freely for the type again.
                    currentPlayer.setTrackSelectionParameters(parameters.buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, false).build());
                    com.google.android.exoplayer2.ui.d_2 controlView = trackAdapter.this$0$;
                    com.google.android.exoplayer2.ui.d_2.g_2 settingsAdapter = controlView.I0;
                    String string = controlView.getResources().getString(R.string.exo_track_selection_auto);
                    // Slot 1 of I0.b is overwritten with the localized auto label, so the settings
                    // list shows the reset before K0 is dismissed.
                    settingsAdapter.b[1] = string;
                    trackAdapter.this$0$.K0.dismiss();
                    break;
                }
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                AdView adView = MainActivity.appOpenAd;
                mainActivity.closeDrawer();
                mainActivity.openScreen(9);
                break;
            default:
                ((HumanSegmantaionEditActivity) target).maskView.flipBitmap();
                break;
        }

    }

}

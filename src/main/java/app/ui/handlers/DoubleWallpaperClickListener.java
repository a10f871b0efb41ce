/*
 * Dispatches clicks by kind: kind 0 resets track selection on the player of the outer d_2
 * instance, kind 1 moves MainActivity to tab 3 and closes its drawer, and any other kind zooms out
 * the mask view of a HumanSegmantaionEditActivity.
 */
package app.ui.handlers;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import android.view.View;

import com.syteto.videophotocollage.Activity.MainActivity;
import com.syteto.videophotocollage.rewall.photoselection.HumanSegmantaionEditActivity;


public final class DoubleWallpaperClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public DoubleWallpaperClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Player player;
        switch (kind) {
            case 0:
                com.google.android.exoplayer2.ui.d_2.i_2 textAdapter = (com.google.android.exoplayer2.ui.d_2.i_2) target;
                player = textAdapter.this$0$.Q;
                // With no player the click does nothing, and K0 is not dismissed either.
                if (player == null) {
                    break;
                } else {
                    TrackSelectionParameters parameters = player.getTrackSelectionParameters();
                    // Clears the overrides for track type 3 and ignores every text selection flag
                    // except forced, so only the forced flag still affects automatic text
                    // selection.
                    textAdapter.this$0$.Q.setTrackSelectionParameters(parameters.buildUpon().clearOverridesOfType(3).setIgnoredTextSelectionFlags(~C.SELECTION_FLAG_FORCED).build());
                    textAdapter.this$0$.K0.dismiss();
                    break;
                }
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.tabBar.selectTabAt(3, false);
                mainActivity.closeDrawer();
                break;
            default:
                ((HumanSegmantaionEditActivity) target).maskView.zoomOutBitmap();
                break;
        }

    }

}

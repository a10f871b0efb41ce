/*
 * Dispatches clicks by kind: kind 0 passes the target to the static d_2.a, kind 1 closes the
 * MainActivity drawer and opens screen 7, and any other kind hides the hint card of a
 * GetPhotosActivity.
 */
package app.ui.handlers;

import android.view.View;

import com.syteto.videophotocollage.Activity.MainActivity;
import com.syteto.videophotocollage.rewall.photoselection.GetPhotosActivity;

import com.google.android.gms.ads.AdView;

public final class HintCloseListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public HintCloseListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                com.google.android.exoplayer2.ui.d_2.a((com.google.android.exoplayer2.ui.d_2) target);
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                AdView adView = MainActivity.appOpenAd;
                mainActivity.closeDrawer();
                mainActivity.openScreen(7);
                break;
            default:
                ((GetPhotosActivity) target).hintCard.setVisibility(View.GONE);
                break;
        }

    }
}

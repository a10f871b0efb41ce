/*
 * Click listener that acts on an untyped target chosen by mode. Mode 0 treats the target as a
 * Dialog and dismisses it. Any other mode treats it as an IntroVideoFragment, finishes that
 * fragment's activity and starts MainActivity with the action "main".
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.ui.IntroVideoFragment;

import com.syteto.videophotocollage.Activity.AutoWallpaperChangerActivity;
import com.syteto.videophotocollage.Activity.MainActivity;
import com.syteto.videophotocollage.MyApp;

import java.util.Objects;

public final class DismissOrOpenMainClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    /**
     * The target's type must match the mode, or the cast in onClick throws ClassCastException.
     */
    public DismissOrOpenMainClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }


    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Dialog dialog = (Dialog) target;
                int i2 = AutoWallpaperChangerActivity.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            default:
                IntroVideoFragment introVideoFragment = (IntroVideoFragment) target;
                int i = IntroVideoFragment.INITIAL_POSITION;
                introVideoFragment.getActivity().finish();
                introVideoFragment.startActivity(new Intent(introVideoFragment.getActivity(),
                        MainActivity.class).setAction("main"));
                Objects.requireNonNull(MyApp.instance);
        }
    }
}

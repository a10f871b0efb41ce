package app.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.syteto.videophotocollage.R;

import app.callbacks.DismissOrOpenMainClickListener;
import app.wallpaper.AppConstants;
import app.wallpaper.ScreenUtils;

/**
 * Intro page that plays the bundled nature clip with no controls, in immersive mode.
 */
public class IntroVideoFragment extends Fragment {
    public a5.i0_2 player;
    public StyledPlayerView playerView;
    public static final int INITIAL_POSITION = 0;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.app_intro2, viewGroup, false);
        ScreenUtils.applyImmersive(getActivity());
        this.playerView = (StyledPlayerView) inflate.findViewById(R.id.idExoPlayerVIew);
        String introVideo = AppConstants.appIntroVideo;
        // Player setup failures are logged and swallowed, so the page still shows.
        try {
            this.player = (a5.i0_2) new a5.q.b_2(getContext()).a();
            this.playerView.setUseController(false);
            this.playerView.setPlayer(this.player);
            this.player.a(a5.x0_2.c(z6.g0_2.buildRawResourceUri(R.raw.nature)));
            this.player.H(2);
            this.player.e();
            this.player.g();
            this.player.t0();
        } catch (Exception e) {
            Log.e("TAG", "Error : " + e.toString());
        }

        // Wired outside the try, so the done button works even if the player could not be built.
        inflate.findViewById(R.id.ll_done).setOnClickListener(new DismissOrOpenMainClickListener(this, 1));
        return inflate;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // player stays null when setup threw, so there is nothing to tear down in that case.
            if (this.player != null) {
                this.player.u0();
                this.player.n0();
                // Both references are cleared so neither is reused after destroy.
                this.player = null;
                this.playerView.setPlayer(null);
                this.playerView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

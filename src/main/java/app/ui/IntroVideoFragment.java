/*
 * Intro page that plays a bundled raw video on loop behind a done button. onCreateView releases
 * any player left from an earlier view, builds a new ExoPlayer, attaches it to the controller-less
 * player view and starts playback. onDestroy stops and releases the player and detaches it from
 * the view. The done button is wired to DismissOrOpenMainClickListener with this fragment and the
 * value 1.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.syteto.videophotocollage.R;

import app.callbacks.DismissOrOpenMainClickListener;
import app.wallpaper.AppConstants;
import app.wallpaper.ScreenUtils;

public class IntroVideoFragment extends Fragment {
    public ExoPlayer player;
    public StyledPlayerView playerView;
    public static final int INITIAL_POSITION = 0;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.app_intro2, viewGroup, false);
        ScreenUtils.applyImmersive(getActivity());
        this.playerView = (StyledPlayerView) inflate.findViewById(R.id.idExoPlayerVIew);
        String introVideo = AppConstants.appIntroVideo;
        try {
            // onCreateView can run more than once for the same fragment, while onDestroy runs only
            // at the end, so a leftover player is released before a new one replaces it.
            if (this.player != null) {
                this.player.release();
                this.player = null;
            }
            this.player = new ExoPlayer.Builder(getContext()).build();
            this.playerView.setUseController(false);
            this.playerView.setPlayer(this.player);
            // The media comes from the app's raw resources, so playback needs no network.
            this.player.setMediaItem(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.nature)));
            // REPEAT_MODE_ALL restarts the clip each time it ends.
            this.player.setRepeatMode(Player.REPEAT_MODE_ALL);
            this.player.prepare();
            this.player.setPlayWhenReady(true);
            this.player.play();
        } catch (Exception e) {
            // Setup errors are only logged; the page still shows and the done button is still
            // wired.
            Log.e("TAG", "Error : " + e.toString());
        }

        inflate.findViewById(R.id.ll_done).setOnClickListener(new DismissOrOpenMainClickListener(this, 1));
        return inflate;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            if (this.player != null) {
                this.player.stop();
                this.player.release();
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

/*
 * Intro page that loops a bundled raw video inside the app_intro5 layout. onCreateView builds a
 * new ExoPlayer, binds it to the StyledPlayerView with its controls hidden, and starts playback at
 * once. onDestroy stops and releases that player. The public player and playerView fields carry it
 * between the two callbacks.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.syteto.videophotocollage.R;

import app.wallpaper.ScreenUtils;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

public class IntroVideoFiveFragment extends Fragment {

    /**
     * Created in onCreateView and released in onDestroy; null before creation and after
     * destruction.
     */
    public ExoPlayer player;
    public StyledPlayerView playerView;
    public IntroVideoFiveFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.app_intro5, container, false);

        ScreenUtils.applyImmersive(getActivity());
        ScreenUtils.applyImmersive(getActivity());

        playerView=v.findViewById(R.id.idExoPlayerVIew);
        try {
            // onCreateView can run more than once on one instance when the view is recreated, so
            // any earlier player is released before it is replaced.
            if (player != null) {
                player.release();
            }
            player=new ExoPlayer.Builder(getContext()).build();
            playerView.setUseController(false);
            playerView.setPlayer(player);
            MediaItem mediaitem = MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.video_edit));
            player.setMediaItem(mediaitem);
            // REPEAT_MODE_ALL starts the clip again when it ends, so the intro video loops with no
            // user input.
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            player.prepare();
            player.setPlayWhenReady(true);
            player.play();
        }
        catch (Exception e)
        {
            // A failure is only logged; the inflated layout is still returned, just without video.
            Log.e("TAG", "Error : "+e.toString());
        }

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // If building the player failed, player is still null and cleanup is skipped.
            if (player != null) {
                player.stop();
                player.release();
                player = null;
                // The player field is already null here, so this detaches the released player from
                // the view before the view reference is dropped.
                playerView.setPlayer(player);
                playerView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

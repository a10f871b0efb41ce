package app.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.syteto.videophotocollage.R;

import app.util.ScreenUtils;

public class IntroVideoFourFragment extends Fragment {

    public a5.i0_2 player;
    public StyledPlayerView playerView;
    public IntroVideoFourFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.app_intro4, container, false);

        playerView=v.findViewById(R.id.idExoPlayerVIew);
        try {
            player=(a5.i0_2) new a5.q.b_2(getContext()).a();
            playerView.setUseController(false);
            playerView.setPlayer(player);
            a5.x0_2 mediaitem = a5.x0_2.c(z6.g0_2.buildRawResourceUri(R.raw.parallax));
            player.a(mediaitem);
            player.H(2);
            player.e();
            player.g();
            player.t0();
        }
        catch (Exception e)
        {
            Log.e("TAG", "Error : "+e.toString());
        }
        ScreenUtils.setupFullScreen(getActivity());
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            if (player != null) {
                player.u0();
                player.n0();
                player = null;

                playerView.setPlayer(player);
                playerView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Intro page that inflates the app_intro1 layout and, each time its view is created, asks
 * ScreenUtils to apply immersive mode to the host activity.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.syteto.videophotocollage.R;

import app.wallpaper.ScreenUtils;

public class IntroImageFragment extends Fragment {


    public IntroImageFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.app_intro1, container, false);
        // getActivity() is non-null here, because onCreateView runs only while the fragment is
        // attached.
        ScreenUtils.applyImmersive(getActivity());
        return v;
    }

}

/*
 * Intro page that inflates a static layout and, each time its view is created, calls
 * ScreenUtils.applyImmersive on the host activity; it keeps no state and handles no input, and
 * onCreate only defers to the superclass.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.syteto.videophotocollage.R;

import app.wallpaper.ScreenUtils;

public class IntroPageFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.app_intro3, viewGroup, false);
        ScreenUtils.applyImmersive(getActivity());
        return inflate;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

/*
 * Shows a swipeable intro of five fragment pages in a ViewPager, with a worm-style dot indicator
 * that follows the current page. onCreate builds the adapter and fills it. It then attaches the
 * adapter to the pager, and only after that binds the indicator to the same pager.
 */
package com.syteto.videophotocollage.Activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.ui.IntroImageFragment;
import app.ui.IntroPageFragment;
import app.ui.IntroVideoFiveFragment;
import app.ui.IntroVideoFourFragment;
import app.ui.IntroVideoFragment;
import app.wallpaper.MainPagerAdapter;

import com.syteto.videophotocollage.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public class AppIntroActivity extends FragmentActivity {

    public IntroVideoFiveFragment firstPage;
    public IntroImageFragment secondPage;
    public IntroVideoFourFragment thirdPage;
    public IntroPageFragment fourthPage;
    public IntroVideoFragment fifthPage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window lay out past the screen bounds, so the intro can draw under the system
        // bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.main_app_intro);
        ViewPager mViewPager = findViewById(R.id.viewPager);
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
        firstPage = new IntroVideoFiveFragment();
        secondPage = new IntroImageFragment();
        fifthPage = new IntroVideoFragment();
        fourthPage = new IntroPageFragment();
        thirdPage = new IntroVideoFourFragment();
        // The order of the addFragment calls sets the page order, not the order in which the pages
        // were built above. The empty strings are the page titles.
        adapter.addFragment(firstPage, "");
        adapter.addFragment(secondPage, "");
        adapter.addFragment(thirdPage, "");
        adapter.addFragment(fourthPage, "");
        adapter.addFragment(fifthPage, "");
        mViewPager.setAdapter(adapter);
        // Bound once the pager already has its adapter and pages.
        WormDotsIndicator wormDotsIndicator = findViewById(R.id.worm_dots_indicator);
        wormDotsIndicator.setViewPager(mViewPager);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}

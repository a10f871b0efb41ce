/*
 * Hosts two favourites pages, a wallpaper list and a live-wallpaper list, in a ViewPager that is
 * bound to an animated bottom bar. The favourites database is synced after the pager adapter is in
 * place. On creation it starts loading an ad into the shared loader at MyApp.instance.adG, unless
 * an ad is already held. It also requests a banner, and the callback places it in the container.
 * The delivered banner is paused, resumed and destroyed with the activity.
 */
package com.syteto.videophotocollage.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdLoader;
import app.ads.AdConfigUtils;
import app.ads.BannerAdLoader;
import app.wallpaper.FavoritesDbHelper;
import app.wallpaper.MainPagerAdapter;
import app.ui.FavoriteWallpapersFragment;
import app.ui.FavouritesFragment;

import com.google.android.gms.ads.AdView;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;

import nl.joery.animatedbottombar.AnimatedBottomBar;

public class FavoriteActivity extends AppCompatActivity {
    public AnimatedBottomBar tabBar;
    public Toolbar toolbar;

    public BannerAdLoader adManager;
    public FrameLayout bannerContainer;
    /**
     * Null until the banner callback delivers a view; each lifecycle method checks it first.
     */
    public AdView bannerAdView = null;
    public FavoriteWallpapersFragment liveFragment;
    public FavouritesFragment wallpaperFragment;
    public ViewPager viewPager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_fav);
        tabBar = findViewById(R.id.tab_bar);
        bannerContainer = findViewById(R.id.admob_banner_view_container);


        viewPager = findViewById(R.id.viewpager);
        // There are only two pages, so a limit of 2 keeps both fragments alive when switching
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        tabBar.setupWithViewPager(viewPager);


        // Created lazily so the loadedAd check below cannot dereference null.
        if (MyApp.instance.adG == null) {
            MyApp.instance.adG = new AdLoader(getApplicationContext());
        }
        // An ad already loaded into the shared loader is reused; otherwise a fresh loader is built
        // and loaded.
        if (MyApp.instance.adG.loadedAd == null) {
            if (AdConfigUtils.getEnabledAdUnitId(FavoriteActivity.this, getResources().getString(R.string.FavouriteActivity)) != null) {
                MyApp.instance.adG = new AdLoader(getApplicationContext());
                AdConfigUtils.getEnabledAdUnitId(FavoriteActivity.this, getResources().getString(R.string.FavouriteActivity));
                MyApp.instance.adG.loadAd(FavoriteActivity.this, true, getResources().getString(R.string.FavouriteActivity), false);
            }
        }

        this.toolbar = (Toolbar) findViewById(R.id.toolbar1);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int i) {
            }

            public void onPageScrolled(int i, float f, int i2) {
            }

            public void onPageSelected(int i) {
                viewPager.setCurrentItem(i, false);
            }
        });
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        this.wallpaperFragment = new FavouritesFragment();
        this.liveFragment = new FavoriteWallpapersFragment();
        // The order of addFragment calls sets the page order: index 0 is the wallpaper list and
        // index 1 is the live-wallpaper list.
        mainPagerAdapter.addFragment(this.wallpaperFragment, "Wallpaper");
        mainPagerAdapter.addFragment(this.liveFragment, "Live Wallpaper");
        viewPager.setAdapter(mainPagerAdapter);
        // Runs after the adapter is attached, using a helper bound to this activity.
        new FavoritesDbHelper(this).syncFavorites();

        this.toolbar.setNavigationOnClickListener( new View.OnClickListener() {
            public void onClick(View v) {
                FavoriteActivity.this.finish();
            }
        });

        adManager = new BannerAdLoader(this);

        // An empty unit id string means the banner is disabled, so nothing is requested.
        if (!AdConfigUtils.getEnabledAdUnitId(
                FavoriteActivity.this,
                getResources().getString(R.string.BannerAdsMainActivity)
        ).equals("")) {

            AdConfigUtils.getEnabledAdUnitId(FavoriteActivity.this, getResources().getString(R.string.BannerAdsMainActivity));
            adManager.loadBanner(bannerContainer, true,
                    getResources().getString(R.string.BannerAdsMainActivity),
                    new BannerAdLoader.BannerLoadCallback() {
                        @Override
                        public void onBannerLoaded(AdView adView) {

                            // Stored so onPause, onResume and onDestroy can reach the live banner.
                            bannerAdView = adView;

                            if (bannerAdView != null) {
                                // Removes earlier children so a repeated callback does not stack
                                // banners.
                                bannerContainer.removeAllViews();
                                bannerContainer.addView(bannerAdView);
                                bannerContainer.setVisibility(View.VISIBLE);
                            } else {
                                // A null view means no banner, so the container is hidden.
                                bannerContainer.setVisibility(View.GONE);
                            }
                        }
                    },
                    false
            );
        }
    }

    @Override
    public void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();

    }
    @Override
    public void onPause() {
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();

    }
    @Override
    public void onResume() {
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
        super.onResume();

    }


}

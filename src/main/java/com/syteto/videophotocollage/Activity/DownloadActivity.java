/*
 * Shows the image files found in the wallpaper directory as a three-column grid. On creation it
 * also starts loading an ad into the shared loader at MyApp.instance.downloadAdLoader, unless that
 * loader already holds one. When the file list is empty, a no-data label is shown and no banner is
 * requested. Otherwise a banner is requested and the callback places it in the container. The
 * delivered banner, kept in bannerAdView, is paused, resumed and destroyed with the activity.
 */
package com.syteto.videophotocollage.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdLoader;
import app.ads.AdConfigUtils;
import app.ads.BannerAdLoader;
import app.adapter.PhotoAdapter;
import app.wallpaper.ApiClient;

import com.google.android.gms.ads.AdView;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;

import java.io.File;
import java.util.ArrayList;

public class DownloadActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ArrayList<Object> files = new ArrayList();
    public Toolbar toolbar;

    public BannerAdLoader adManager;
    public FrameLayout bannerContainer;
    /**
     * Stays null until the banner callback delivers a view, so each lifecycle method checks it
     * before use.
     */
    public AdView bannerAdView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_my_download);
        // Creates the shared loader lazily so the loadedAd check below cannot dereference null.
        if (MyApp.instance.downloadAdLoader == null) {
            MyApp.instance.downloadAdLoader = new AdLoader(getApplicationContext());
        }
        // An ad left loaded by an earlier visit is reused; a new loader is only built and loaded
        // when none is held.
        if (MyApp.instance.downloadAdLoader.loadedAd == null) {
            if (AdConfigUtils.getEnabledAdUnitId(DownloadActivity.this, getResources().getString(R.string.DownloadActivity)) != null) {
                MyApp.instance.downloadAdLoader = new AdLoader(getApplicationContext());
                AdConfigUtils.getEnabledAdUnitId(DownloadActivity.this, getResources().getString(R.string.DownloadActivity));
                MyApp.instance.downloadAdLoader.loadAd(DownloadActivity.this, true, getResources().getString(R.string.DownloadActivity), false);
            }

        }

        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.bannerContainer = (FrameLayout)findViewById(R.id.admob_banner_view_container);

        this.toolbar.setTitle(R.string.Download);

        this.toolbar.setNavigationOnClickListener( new View.OnClickListener() {
            public void onClick(View v) {
                DownloadActivity.this.finish();
            }
        });
        this.recyclerView = (RecyclerView) findViewById(R.id.rv_double_wallpaper);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Sets files and the adapter in one expression, so the adapter and the empty check below
        // see the same list.
        this.recyclerView.setAdapter(new PhotoAdapter(this.files = ApiClient.listImageFiles(new File(ApiClient.getWallpaperDir(this))), this));
        TextView tv_nodata = (TextView) findViewById(R.id.tv_no_data);
        // A null or empty list shows the label and skips the banner entirely, so bannerAdView
        // stays null.
        if (this.files == null || this.files.size() <= 0) {
            tv_nodata.setVisibility(View.VISIBLE);
        } else {
            tv_nodata.setVisibility(View.GONE);
            adManager = new BannerAdLoader(this);

            // An empty unit id string is treated as "banner disabled", and no request is made.
            if (!AdConfigUtils.getEnabledAdUnitId(
                    this,
                    getResources().getString(R.string.BannerAdsMainActivity)
            ).equals("")) {

                AdConfigUtils.getEnabledAdUnitId(this, getResources().getString(R.string.BannerAdsMainActivity));
                adManager.loadBanner(bannerContainer, true,
                        getResources().getString(R.string.BannerAdsMainActivity),
                        new BannerAdLoader.BannerLoadCallback() {
                            @Override
                            public void onBannerLoaded(AdView adView) {

                                // Stored so onPause, onResume and onDestroy can act on the live
                                // banner.
                                bannerAdView = adView;

                                if (bannerAdView != null) {
                                    // Clears earlier children so a repeated callback does not
                                    // stack banners.
                                    bannerContainer.removeAllViews();
                                    bannerContainer.addView(bannerAdView);
                                    bannerContainer.setVisibility(View.VISIBLE);
                                } else {
                                    // A null view means no banner, so the container is hidden
                                    // rather than left empty.
                                    bannerContainer.setVisibility(View.GONE);
                                }
                            }
                        },
                        false
                );
            }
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

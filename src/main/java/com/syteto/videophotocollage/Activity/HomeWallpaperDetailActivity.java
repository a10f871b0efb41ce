/*
 * Full-screen pager of wallpaper detail pages, one per WallpaperRecord, opened at the index given
 * in the intent's "data" extra. The list comes from a serialized "array" extra or, when "catdata"
 * is true, from MyApp's wallpaperRecordsExtra; otherwise it comes from wallpaperRecords. An empty
 * source or an out-of-range index sends the user back to the splash screen. On API 31 and later,
 * suppressLayout and openScreen wrap a wallpaper set: the first locks swiping and records the
 * position, and the second relaunches this screen with a SET_WALLPAPER action at that position.
 * Shared MyApp flags tie this flow to onCreate and onBackPressed, and
 * MyApp.instance.wallpaperDetailActivity tracks the live instance.
 */
package com.syteto.videophotocollage.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import app.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.WallpaperRecord;
import com.syteto.videophotocollage.R;

import app.ads.AdConfigUtils;
import app.adapter.WallpaperPagerAdapter;
import app.billing.BillingManager;
import app.callbacks.HomeBackClickListener;
import app.callbacks.ReportItemClickListener;
import app.callbacks.WallpaperInfoClickListener;
import app.listeners.NativeAdLoadedListener;
import app.ui.WallpaperDetailFragment;
import app.wallpaper.AppConstants;
import app.wallpaper.LayoutFreezable;
import app.wallpaper.PreferenceStore;

import java.util.ArrayList;

@SuppressWarnings({"deprecation"})
public class HomeWallpaperDetailActivity extends AppCompatActivity implements AdLoader.AdActionListener, LayoutFreezable {
    // Page index used when the intent has no "data" extra.
    public static final int DEFAULT_POSITION = 0;
    public Toolbar toolbar;
    public WallpaperDetailFragment currentFragment;
    public ImageView swipeImage;
    public ViewPager2 viewPager;
    public WallpaperPagerAdapter pagerAdapter;
    public LottieAnimationView proBadge;
    public LottieAnimationView swipeHint;
    // Together with isNativeAdShown, a shown native ad is discarded and a new one requested when a
    // regular page is selected.
    public NativeAd nativeAd = null;
    public boolean isNativeAdShown = false;
    // May be assigned MyApp's shared list itself, which means the same object is referenced rather
    // than a copy.
    public ArrayList<WallpaperRecord> wallpapers = new ArrayList<>();
    // Current page index; onPageSelected updates it, and the wallpaper-set flow saves it.
    public int position = 0;


    // Only result 10 is handled, and the toast is shown for it on every API level. On API 31+ the
    // applied and finished flags are set. If the pager was built, the launch intent is re-sent
    // with a SET_WALLPAPER action and the current index, and swiping is unlocked again.
    @Override
    public void openScreen(int result) {
        if (result == 10) {
            if (Build.VERSION.SDK_INT >= 31) {
                MyApp.instance.wallpaperApplied = true;
                MyApp.instance.wallpaperSetFinished = true;
                if (this.pagerAdapter != null) {
                    // Cleared before relaunch; the new instance registers itself again in
                    // onCreate.
                    MyApp.instance.wallpaperDetailActivity = null;
                    // Reusing the launch intent keeps its original extras, such as "catdata" and
                    // "array", with only "data" overwritten.
                    Intent intent = getIntent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.intent.action.SET_WALLPAPER");
                    intent.putExtra("data", position);
                    startActivity(intent);
                }
                this.viewPager.setUserInputEnabled(true);
            }
            Toast.makeText(this, "Wallpaper applied...",
                    Toast.LENGTH_LONG).show();
        }
    }

    // On API 31+ this saves the position to MyApp and the intent and clears wallpaperSetFinished,
    // so onBackPressed blocks with a toast. It also locks swiping until openScreen runs.
    @Override
    public void suppressLayout() {
        if (Build.VERSION.SDK_INT >= 31) {
            MyApp.instance.wallpaperPosition = position;
            getIntent().putExtra("data", position);
            MyApp.instance.wallpaperSetFinished = false;
            this.viewPager.setUserInputEnabled(false);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In restart mode, a launch that is not SET_WALLPAPER returns right after super.onCreate,
        // with no layout, whenever another instance is registered.
        if (MyApp.instance.restartAfterWallpaperSet) {
            if (!getIntent().getAction().equals("android.intent.action.SET_WALLPAPER")) {
                if (MyApp.instance.wallpaperDetailActivity != null) {
                    return;
                }
            }
            // Suppresses the transition animation so the relaunch is not visible as a new screen.
            overridePendingTransition(0, 0);
        }


        // The no-title feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_wallpaper_detail);

        MyApp.instance.wallpaperDetailActivity = this;
        this.viewPager = (ViewPager2) findViewById(R.id.viewPager);
        this.swipeImage = (ImageView) findViewById(R.id.img_swipe);
        this.proBadge = (LottieAnimationView) findViewById(R.id.img_lypro);
        this.swipeHint = findViewById(R.id.lottie_swipe_up);

        Glide.with(HomeWallpaperDetailActivity.this).load(Integer.valueOf(R.raw.swipe_up)).into(swipeImage);
        this.swipeImage.setColorFilter(ContextCompat.getColor(HomeWallpaperDetailActivity.this, R.color.grey_400), PorterDuff.Mode.SRC_IN);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar1);


        // The pro badge is shown only when proShow is on and the purchase type is not the lifetime
        // product.
        if (AppConstants.proShow) {
            if (BillingManager.getType(HomeWallpaperDetailActivity.this).equalsIgnoreCase("wallpaper_pro_lifetime")) {
                proBadge.setVisibility(View.GONE);
            } else {
                proBadge.setVisibility(View.VISIBLE);
            }

        } else {
            proBadge.setVisibility(View.GONE);
        }
        proBadge.setOnClickListener(view -> HomeWallpaperDetailActivity.this.startActivity(new Intent(HomeWallpaperDetailActivity.this, InAppActivity.class)));

        loadNativeAd();

        if (MyApp.instance.adC == null) {
            MyApp.instance.adC = new AdLoader(getApplicationContext());
        }
        // An ad already held by the shared loader is reused; otherwise a fresh loader is built and
        // loaded.
        if (MyApp.instance.adC.loadedAd == null) {
            if (AdConfigUtils.getEnabledAdUnitId(HomeWallpaperDetailActivity.this, getResources().getString(R.string.HomeWallpaperDetailActivity)) != null) {
                MyApp.instance.adC = new AdLoader(getApplicationContext());
                AdConfigUtils.getEnabledAdUnitId(HomeWallpaperDetailActivity.this, getResources().getString(R.string.HomeWallpaperDetailActivity));
                MyApp.instance.adC.loadAd(HomeWallpaperDetailActivity.this, true, getResources().getString(R.string.HomeWallpaperDetailActivity), false);
            }

        }

        if (getIntent().getExtras() != null) {

            Intent intent = getIntent();
            this.position = intent.getIntExtra("data", DEFAULT_POSITION);
            // The "array" extra wins over the shared lists. Each shared list is used only if it is
            // non-empty and contains the requested index.
            if (getIntent().getBooleanExtra("catdata", false)) {

                if (getIntent().getExtras().getSerializable("array") != null) {
                    this.wallpapers = (ArrayList) getIntent().getSerializableExtra("array");
                } else if (MyApp.instance.wallpaperRecordsExtra.size() <= 0 || position >= MyApp.instance.wallpaperRecordsExtra.size()) {
                    startActivity(new Intent(HomeWallpaperDetailActivity.this, SplashActivity.class));
                    HomeWallpaperDetailActivity.this.finish();
                    finishAffinity();
                } else {
                    this.wallpapers = MyApp.instance.wallpaperRecordsExtra;
                }
            } else if (MyApp.instance.wallpaperRecords.size() <= 0 || position >= MyApp.instance.wallpaperRecords.size()) {
                startActivity(new Intent(HomeWallpaperDetailActivity.this, SplashActivity.class));
                HomeWallpaperDetailActivity.this.finish();
                finishAffinity();
            } else {
                this.wallpapers = MyApp.instance.wallpaperRecords;
            }

            updateSwipeHints();

            WallpaperPagerAdapter wallpaperPagerAdapter = new WallpaperPagerAdapter(getSupportFragmentManager(), this.wallpapers, this,
                    getLifecycle(), this);
            this.pagerAdapter = wallpaperPagerAdapter;
            // Guards against an empty or short list; for example, size 0 and position 0 fails, so
            // no adapter is attached.
            if (this.wallpapers.size() > this.position) {
                this.viewPager.setAdapter(this.pagerAdapter);
                this.viewPager.setCurrentItem(this.position, false);
                WallpaperRecord currentWallpaperDetail = this.wallpapers.get(this.position);
                // Keeps one neighbouring page alive on each side.
                this.viewPager.setOffscreenPageLimit(1);
                this.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                        // Every scroll refreshes the hints and then clears "is_first_time". The
                        // hint therefore hides on the next scroll callback after the first one.
                        PreferenceStore db = PreferenceStore.getInstance(HomeWallpaperDetailActivity.this);

                        updateSwipeHints();
                        db.putBoolean("is_first_time", false);
                    }

                    @Override
                    public void onPageSelected(int i) {
                        try {
                            position = i;
                            // Bounds check before indexing, since position comes straight from the
                            // callback.
                            if (wallpapers.size() > position) {
                                WallpaperRecord currentWallpaperDetail = wallpapers.get(position);

                                // Ad pages hide both the toolbar and the swipe arrow.
                                if (currentWallpaperDetail.isAdItem()) {
                                    toolbar.setVisibility(View.GONE);
                                    swipeImage.setVisibility(View.GONE);
                                } else {
                                    // The arrow is hidden on the last page; for example, with 5
                                    // items, selecting index 4 hides it.
                                    if (wallpapers.size() == 1 || i == wallpapers.size() - 1) {
                                        swipeImage.setVisibility(View.GONE);
                                    } else {
                                        swipeImage.setVisibility(View.VISIBLE);
                                    }
                                    // Once a native ad has been shown, landing on a regular page
                                    // drops it and requests a new one.
                                    if (isNativeAdShown) {
                                        isNativeAdShown = false;
                                        nativeAd = null;
                                        loadNativeAd();
                                    }


                                    toolbar.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

            }

        } else {
            // Without extras the activity finishes, but the lines below still run with an empty
            // list.
            finish();

        }

        try {
            // A single wallpaper leaves nothing to swipe to, so the arrow is hidden.
            if (wallpapers.size() == 1) {
                swipeImage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            finishAffinity();
            startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }


        this.toolbar.findViewById(R.id.ll_warning).setOnClickListener(new ReportItemClickListener(this));
        this.toolbar.findViewById(R.id.ll_info).setOnClickListener(new WallpaperInfoClickListener(this));
        this.toolbar.setNavigationOnClickListener(new HomeBackClickListener(this));
    }

    // A single-item list hides the swipe arrow. Otherwise the animated hint is shown only while
    // the "is_first_time" preference is true.
    public void updateSwipeHints() {
        if (wallpapers.size() == 1) {
            swipeImage.setVisibility(View.GONE);
        } else {
            if(PreferenceStore.getInstance(this).getBoolean("is_first_time")) {
                this.swipeHint.setVisibility(View.VISIBLE);  }
            else {
                this.swipeHint.setVisibility(View.GONE);

            }

        }
    }

    // An empty unit id disables native ads. Ads load through NativeAdLoadedListener bound to this
    // activity, video starts muted, and failures go to the no-op AdFailedListener.
    public void loadNativeAd() {
        if (!AdConfigUtils.getEnabledAdUnitId(HomeWallpaperDetailActivity.this, getResources().getString(R.string.Native_adsHomeWallpaper)).equals("")) {
            com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, AdConfigUtils.getEnabledAdUnitId(HomeWallpaperDetailActivity.this, getResources().getString(R.string.Native_adsHomeWallpaper)));

            builder.forNativeAd(new NativeAdLoadedListener(HomeWallpaperDetailActivity.this));

            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);

            builder.withAdListener(new AdFailedListener());
            com.google.android.gms.ads.AdLoader nativeAdLoader = builder.build();
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
            // The number of ads requested is the configured counter string parsed as an int, so it
            // must hold decimal digits.
            nativeAdLoader.loadAds(adRequest, Integer.parseInt(AdConfigUtils.getAdCounter(HomeWallpaperDetailActivity.this, getResources().getString(R.string.Native_adsHomeWallpaper))));

        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of -1 (Activity.RESULT_OK) for request 180 closes this screen.
        if (resultCode == -1 && requestCode == 180) {
            finish();
        }
    }

    // After a completed, applied set in restart mode, back returns to MainActivity as a fresh
    // task. During a set in progress, back is blocked with a toast. In every other case the
    // default back is used and the shared reference is cleared.
    public void onBackPressed() {
        if (MyApp.instance.wallpaperSetFinished && MyApp.instance.restartAfterWallpaperSet && MyApp.instance.wallpaperApplied) {

            MyApp.instance.wallpaperSetFinished = true;
            // Clearing wallpaperApplied makes the next back press take the ordinary path.
            MyApp.instance.wallpaperApplied = false;
            this.viewPager.setUserInputEnabled(true);
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setAction("main");
            startActivity(intent);
            MyApp.instance.wallpaperDetailActivity = null;
            finish();
            finishAffinity();
            overridePendingTransition(0, 0);
        } else if (!MyApp.instance.wallpaperSetFinished) {
            Toast.makeText(this, "Wait for wallpaper to set",
                    Toast.LENGTH_SHORT).show();
        } else if (Build.VERSION.SDK_INT < 31) {
            super.onBackPressed();
            MyApp.instance.wallpaperDetailActivity = null;

        } else {
            super.onBackPressed();
            MyApp.instance.wallpaperDetailActivity = null;
        }
    }

    // Results for request codes 15–17 go to the current detail fragment only if it is visible, at
    // least one result exists and storage permission now holds.
    @SuppressLint("RestrictedApi")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!isFinishing()) {
            // On non-detail pages, such as ad pages, currentFragment keeps its previous value.
            if (this.pagerAdapter.getFragment(this.viewPager.getCurrentItem()) instanceof WallpaperDetailFragment) {
                this.currentFragment = (WallpaperDetailFragment) this.pagerAdapter.getFragment(this.viewPager.getCurrentItem());
            }
            Fragment fragment = this.currentFragment;
            if (fragment != null && fragment.isMenuVisible() && (requestCode == 15 || requestCode == 16 || requestCode == 17)
                    && grantResults.length > 0 && MyApp.hasStoragePermissions(this)) {
                this.currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    public void onStart() {
        // Re-registers this instance on each start so the restart guard in onCreate sees it.
        MyApp.instance.wallpaperDetailActivity = this;
        super.onStart();
    }

    public void onRestart() {
        super.onRestart();
    }

    public void onResume() {
        super.onResume();
        try {
            // An empty list, left by the splash fallback or missing extras, resets the task to
            // MainActivity.
            if (this.wallpapers.size() == 0) {
                finishAffinity();
                startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPause() {
        super.onPause();
    }

    public void onStop() {
        super.onStop();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void onDestroy() {
        super.onDestroy();
        // Clears the reference only if it still points here, so an instance that replaced this one
        // stays registered.
        if (MyApp.instance.wallpaperDetailActivity == this) {
            MyApp.instance.wallpaperDetailActivity = null;
        }
    }
}

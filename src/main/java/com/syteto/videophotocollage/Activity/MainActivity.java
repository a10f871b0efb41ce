/*
 * Runs the app's home screen. It sets up a navigation drawer, a tab bar tied to a five-page view
 * pager, a horizontal slider built from a JSON string cached in PreferenceStore, and several
 * banner ads. LoadContentTask then fetches wallpaper, double, 3D, category and video lists in the
 * background. It fills the shared lists on MyApp.instance and mixes in placeholder ad records. On
 * the UI thread it hands each list to the matching fragment's recycler view. The
 * latest/random/popular header tabs save their choice and ask the fragment on the current page to
 * reload. Held ad views follow the activity's resume, pause and destroy calls.
 */
package com.syteto.videophotocollage.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.Categories;
import com.syteto.videophotocollage.Package.CategoriesRecord;
import com.syteto.videophotocollage.Package.DoubleRecord;
import com.syteto.videophotocollage.Package.Doublewallpaper;
import com.syteto.videophotocollage.Package.ModelGift;
import com.syteto.videophotocollage.Package.SliderItem;
import com.syteto.videophotocollage.Package.SliderItemDate;
import com.syteto.videophotocollage.Package.SortItem;
import com.syteto.videophotocollage.Package.TdDialog;
import com.syteto.videophotocollage.Package.ThreedRecord;
import com.syteto.videophotocollage.Package.ThreedWallpaper;
import com.syteto.videophotocollage.Package.VideoRecord;
import com.syteto.videophotocollage.Package.Videowallpaper;
import com.syteto.videophotocollage.Package.Wallpaper;
import com.syteto.videophotocollage.Package.WallpaperRecord;
import com.syteto.videophotocollage.R;
import com.syteto.videophotocollage.renderer.utils.FloatingAdsView;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.regex.Pattern;

import app.adapter.CategoryAdapter;
import app.adapter.DoubleWallpaperAdapter;
import app.adapter.LiveWallpaperAdapter;
import app.adapter.SliderAdapter;
import app.adapter.WallpaperAdapter2;

import app.ads.AdConfigUtils;
import app.ads.AdLoader;
import app.ads.BannerAdLoader;

import com.google.android.gms.ads.AdView;

import app.billing.FloatingAdImageTarget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.callbacks.BannerDialogAdCallback;
import app.callbacks.FavouritesClickListener;
import app.callbacks.MainOrEditClickListener;
import app.callbacks.MainOrSegmentClickListener;
import app.callbacks.NavigationClickListener;
import app.callbacks.PrivacyClickListener;
import app.callbacks.ShareClickListener;

import app.ui.AdCache;
import app.ui.CategoryFragment;
import app.ui.DoubleWallpaperFragment;
import app.ui.LiveFragment;
import app.ui.ThreeDFragment;

import app.wallpaper.AppConstants;
import app.wallpaper.ApiClient;
import app.wallpaper.BaseActivity;
import app.wallpaper.MainPagerAdapter;
import app.wallpaper.PreferenceStore;

import com.google.gson.Gson;

import app.ui.handlers.AlbumClickListener;
import app.ui.handlers.DoubleWallpaperClickListener;
import app.ui.handlers.DownloadClickListener;
import app.ui.handlers.HintCloseListener;
import app.ui.handlers.RateUsClickListener;

import nl.joery.animatedbottombar.AnimatedBottomBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BaseActivity through openScreen and acts as the AdLoader action listener. All view
 * fields below are filled in init, so they stay null when onCreate returns early on the restart
 * path.
 */
public class MainActivity extends AppCompatActivity implements BaseActivity, AdLoader.AdActionListener {

    /**
     * Static, so it is shared by every instance of this activity. The lifecycle methods resume,
     * pause and destroy it only when it is non-null.
     */
    public static AdView appOpenAd;

    /**
     * Banner shown inside the exit dialog. loadDialogAd replaces it and destroys the previous one,
     * so at most one exit-dialog banner is held at a time.
     */
    public AdView backDialogAd = null;
    /**
     * Created in init before any loadBanner call, and loadDialogAd depends on it being set.
     */
    public BannerAdLoader adManager;
    /**
     * Bound to viewPager in init and rebound in onBackPressed, so its highlighted tab follows the
     * current page.
     */
    public AnimatedBottomBar tabBar;
    /**
     * Rebuilt on each setupViewPager call, which also replaces the five fragment fields below.
     */
    public MainPagerAdapter pagerAdapter;
    public CategoryFragment categoryFragment;
    public ThreeDFragment threeDFragment;
    /**
     * Page 0 of the pager. onPostExecute gives it the shared wallpaperRecords list through a new
     * WallpaperAdapter2.
     */
    public AdCache homeFragment;

    public DoubleWallpaperFragment doubleWallpaperFragment;
    public LiveFragment liveFragment;

    /**
     * Sort header tabs. highlightTab keeps exactly one of them on the bg_new background, and their
     * click handlers save 0, 1 or 2 as the selected sort.
     */
    public TextView randomTab, latestTab, popularTab;
    public Toolbar toolbar;
    public TextView versionText;
    public TextView rewallText;
    public ViewPager viewPager;
    public FrameLayout bannerContainer;
    /**
     * sliderItems holds the parsed slider entries in JSON order. displayItems is the reordered
     * list that SliderAdapter draws from, so it must be refilled in place and followed by
     * notifyDataSetChanged.
     */
    public ArrayList<SliderItem> sliderItems, displayItems;
    public SliderAdapter sliderAdapter;
    public RecyclerView sliderRecycler;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    /**
     * Rows in the navigation drawer's header view, each wired to its own click handler in init.
     */
    public LinearLayout doubleWallpaperMenu, wallpaperChangerMenu, favouritesMenu, downloadMenu, rateUsMenu, privacyMenu, shareMenu, moreAppsMenu, appTourMenu;
    /**
     * Visible from init until LoadContentTask.onPostExecute hides it.
     */
    public LottieAnimationView loadingView;
    public LottieAnimationView proBadge;
    public LinearLayout mainLayout;
    /**
     * Static main-screen banner, set by the banner callback in init and resumed, paused and
     * destroyed with the activity.
     */
    public static AdView mainBannerAd;

    /**
     * Maps a screen code to an activity: 1 search, 7 auto wallpaper changer, 8 favourites, 9
     * downloads. Any other code does nothing.
     */
    @Override
    public void openScreen(int what) {
        switch (what) {
            case 1:
                startActivity(new Intent(this, SearchActivity.class));
                break;

            case 7:
                startActivity(new Intent(this, AutoWallpaperChangerActivity.class));
                break;
            case 8:
                startActivity(new Intent(this, FavoriteActivity.class));
                break;
            case 9:
                startActivity(new Intent(this, DownloadActivity.class));
                break;
        }
    }

    /**
     * An empty ad unit id for the position means that slot is switched off, and nothing is loaded.
     */
    public void loadDialogAd(String postion) {
        String unit_id = AdConfigUtils.getAdUnitId(MainActivity.this, postion);
        if (!unit_id.equalsIgnoreCase("")) {
            // When the callback runs, any earlier banner that differs from the new one is
            // destroyed first. If the callback passes null, the old banner is still destroyed and
            // the field becomes null, so the dialog then hides its ad slot.
            adManager.loadBanner(null, true, postion, new BannerAdLoader.BannerLoadCallback() {
                @Override
                public void onBannerLoaded(AdView ad) {
                    if (backDialogAd != null && backDialogAd != ad) {
                        backDialogAd.destroy();
                    }
                    backDialogAd = ad;
                }
            }, true);
        }
    }

    /**
     * Builds a fresh exit dialog on each call, anchored to the bottom, full width and wrapping its
     * height.
     */
    public void showExitDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.back_dialog);

        // Gravity and offsets are written into the window attributes before the dialog is shown,
        // which pins the dialog to the bottom edge with no shift.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.x = 0;
        lp.y = 0;
        dialog.show();
        // Width and height are set on the window after show(). The transparent window background
        // lets the back_dialog layout's own background show at the edges.
        dialog.getWindow().setLayout(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(drawable);
        TextView textViewYes = dialog.findViewById(R.id.textViewYes);
        TextView textViewNo = dialog.findViewById(R.id.textViewNo);

        // If a banner is held, it is placed in the ad slot; otherwise the slot is hidden. Any
        // exception while attaching is only logged, so the dialog still opens with its buttons.
        try {
            FrameLayout frameLayout = dialog.findViewById(R.id.fl_adnativeplaceholder);
            frameLayout.setVisibility(View.VISIBLE);
            frameLayout.removeAllViews();
            if (backDialogAd != null) {
                frameLayout.addView(backDialogAd);
            } else {
                frameLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // No dismisses the dialog and asks for a new exit banner, so the next dialog can show a
        // fresh ad. The empty-id check repeats the one inside loadDialogAd.
        textViewNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                if (!AdConfigUtils.getAdUnitId(MainActivity.this, getResources().getString(R.string.BannerAdsEitDialog)).equals("")) {
                    loadDialogAd(getResources().getString(R.string.BannerAdsEitDialog));
                }
            }
        });
        // Yes is handled by ExitDialogClickListener, which receives both the activity and this
        // dialog.
        textViewYes.setOnClickListener(new ExitDialogClickListener(activity, dialog));
        // Not cancelable, so back presses and outside taps do not close it; only the two buttons
        // do.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Creates the two slider lists before onCreate, so init can hand displayItems to SliderAdapter
     * and later refill that same list object.
     */
    public MainActivity() {
        sliderItems = new ArrayList<>();
        displayItems = new ArrayList<>();
    }

    /**
     * The null check covers the restart path in onCreate, where init never runs and drawerLayout
     * stays null. Failures while closing are logged and ignored.
     */
    public void closeDrawer() {
        if (drawerLayout != null) {
            try {

                drawerLayout.closeDrawer(GravityCompat.START);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets all three sort tabs to the plain header background, then marks the given one. Passing
     * any of the three leaves exactly one marked.
     */
    public void highlightTab(TextView highlightedTab) {

        latestTab.setBackground(getResources().getDrawable(R.drawable.bg_header_main));
        popularTab.setBackground(getResources().getDrawable(R.drawable.bg_header_main));
        randomTab.setBackground(getResources().getDrawable(R.drawable.bg_header_main));

        highlightedTab.setBackground(getResources().getDrawable(R.drawable.bg_new));

    }

    /**
     * The argument is used as a URI prefix, and "?id=" plus this app's package name is appended.
     * For example, "base" becomes "base?id=" followed by getPackageName(). The flags open the
     * target in its own task and keep it out of the history stack.
     */
    public Intent buildStoreIntent(String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", packageName, getPackageName())));

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }

    /**
     * The sort header follows AppConstants.showSort. onPageSelected skips this method on page 4,
     * where the header is always hidden.
     */
    public void updateMainVisibility() {
        if (AppConstants.showSort) {
            mainLayout.setVisibility(View.VISIBLE);
        } else {
            mainLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Creates new instances of all five fragments and registers them in page order: 0 home, 1 3D,
     * 2 live, 3 double, 4 category. The sort tab handlers (0 to 3), onPageSelected (4),
     * onBackPressed (0) and the Tab extra (up to 4) all depend on these indexes. The fragment
     * fields are replaced here, and onPostExecute reads them.
     */
    public void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());

        homeFragment = new AdCache();
        threeDFragment = new ThreeDFragment();
        liveFragment = new LiveFragment();
        doubleWallpaperFragment = new DoubleWallpaperFragment();
        categoryFragment = new CategoryFragment();
        pagerAdapter.addFragment(homeFragment, "Home");
        pagerAdapter.addFragment(threeDFragment, "3D");
        pagerAdapter.addFragment(liveFragment, "Live");
        pagerAdapter.addFragment(doubleWallpaperFragment, "double_wallpaper");
        pagerAdapter.addFragment(categoryFragment, "Category");
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onBackPressed() {
        // With the drawer open, back closes it. On page 0, back shows the exit dialog. On any
        // other page, it jumps to page 0 without animation. If init never ran, so the drawer or
        // pager is null, back goes straight to the exit dialog.
        if (drawerLayout != null && viewPager != null) {
            boolean drawerOpen = drawerLayout.isDrawerOpen(GravityCompat.START);
            if (drawerOpen) {
                closeDrawer();
            } else {
                if (viewPager.getCurrentItem() == 0 && !drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    showExitDialog(this);
                } else {
                    viewPager.setCurrentItem(0, false);
                    // Rebinds the tab bar so that its selected tab moves to page 0 together with
                    // the pager.
                    tabBar.setupWithViewPager(viewPager);
                }
            }
        } else {
            showExitDialog(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // While MyApp reports a restart, the transition animation is suppressed. If there is also
        // saved state, onCreate returns before setContentView, so every view field stays null.
        // This is why closeDrawer and onBackPressed check for null.
        if (MyApp.instance.isRestarting) {
            overridePendingTransition(0, 0);
            if (savedInstanceState != null) {
                return;
            }
        }


        setContentView(R.layout.activity_main);

        init();
    }

    /**
     * The order matters: views first, then ads, intent extras, slider, pager, the initial
     * LoadContentTask, and finally the tab listeners. The pager must have its fragments before the
     * task's onPostExecute runs.
     */
    private void init() {

        tabBar = findViewById(R.id.tab_bar);
        bannerContainer = findViewById(R.id.admob_banner_view_container);
        proBadge = findViewById(R.id.img_lypro);
        mainLayout = findViewById(R.id.llMainLayout);

        // Resets the shared counters that LoadContentTask uses to space native ad records. Each
        // new screen therefore starts its ad spacing from zero. The counters are not reset between
        // later task runs.
        MyApp.instance.recordCount = 0;
        MyApp.instance.threedItemCount = 0;
        MyApp.instance.counterM = 0;
        MyApp.instance.otherItemCount = 0;

        viewPager = findViewById(R.id.viewpager);
        popularTab = findViewById(R.id.txtPopular);
        latestTab = findViewById(R.id.txtLatest);
        randomTab = findViewById(R.id.txtRandom);
        // Saved sort choice: 0 marks latest, 1 marks random, and any other value marks popular.
        // The initial fetch below handles only 0, 1 and 2, so a larger stored value marks popular
        // but starts no load.
        int savedTab = PreferenceStore.getInstance(MainActivity.this).getSelectedTab();
        if (savedTab == 0) {
            highlightTab(latestTab);
        } else if (savedTab == 1) {
            highlightTab(randomTab);
        } else {
            highlightTab(popularTab);
        }


        // A limit of 5 keeps every page within reach of the current one, so all five fragments
        // keep their views. onPostExecute can then fill pages that are not on screen.
        viewPager.setOffscreenPageLimit(5);

        // Bound while the pager has no adapter yet. A tab chosen through the Tab extra is stored
        // on the bar and copied to the pager after setupViewPager.
        tabBar.setupWithViewPager(viewPager);


        toolbar = findViewById(R.id.toolbar1);

        sliderRecycler = findViewById(R.id.rvSlider);
        adManager = new BannerAdLoader(MainActivity.this);

        // The pro badge is shown only when AppConstants.proShow is set. Tapping it always opens
        // InAppActivity.
        if (AppConstants.proShow) {
            proBadge.setVisibility(View.VISIBLE);
        } else {
            proBadge.setVisibility(View.GONE);
        }
        proBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, InAppActivity.class));
            }
        });


        // Preloads a rewarded ad through the app-wide manager only when its ad unit id is
        // non-empty. The id is looked up twice with the same position string.
        if (!AdConfigUtils.getAdUnitId(MainActivity.this, getResources().getString(R.string.RewardAdISPro)).equals("")) {
            MyApp.instance.rewardedAdManager.loadRewarded(MainActivity.this, AdConfigUtils.getAdUnitId(MainActivity.this, getResources().getString(R.string.RewardAdISPro)), getResources().getString(R.string.RewardAdISPro), false);
        }

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation_view);
        // The drawer's menu rows live in the header view at index 0, so they are found through
        // headerView rather than as menu items.
        View headerView = navigationView.getHeaderView(0);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));

        doubleWallpaperMenu = headerView.findViewById(R.id.Double_Wallpaper);
        wallpaperChangerMenu = headerView.findViewById(R.id.Wallpaper_Changer);
        favouritesMenu = headerView.findViewById(R.id.Favourites);
        downloadMenu = headerView.findViewById(R.id.Download);
        LinearLayout removeAdMenu = headerView.findViewById(R.id.Remove_Ads);
        rateUsMenu = headerView.findViewById(R.id.Rate_Us);
        privacyMenu = headerView.findViewById(R.id.Privacy_Policy);
        versionText = headerView.findViewById(R.id.txtVersion);
        shareMenu = headerView.findViewById(R.id.Share_App);
        moreAppsMenu = headerView.findViewById(R.id.More_App);
        appTourMenu = headerView.findViewById(R.id.App_Tour);
        rewallText = headerView.findViewById(R.id.rewall);
        // The gradient runs from x 0 to the measured width of "100%" and from y 0 to the text
        // size. CLAMP extends the end colours beyond those bounds, so text past that width takes
        // the second colour.
        float wGrad = rewallText.getPaint().measureText("100%");
        Shader textShader1 = new LinearGradient(0, 0, wGrad, rewallText.getTextSize(),
                new int[]{Color.parseColor("#377BFF"), Color.parseColor("#00F0FF")}, null, Shader.TileMode.CLAMP);
        rewallText.getPaint().setShader(textShader1);

        // Each drawer handler receives this activity. The integer arguments are passed through
        // unchanged to those handler classes.
        wallpaperChangerMenu.setOnClickListener(new HintCloseListener(this, 1));

        favouritesMenu.setOnClickListener(new FavouritesClickListener(this));

        downloadMenu.setOnClickListener(new DownloadClickListener(this, 1));

        moreAppsMenu.setOnClickListener(new MainOrEditClickListener(this, 0));

        rateUsMenu.setOnClickListener(new RateUsClickListener(this, 1));

        doubleWallpaperMenu.setOnClickListener(new DoubleWallpaperClickListener(this, 1));

        appTourMenu.setOnClickListener(new MainOrSegmentClickListener(this, 0));

        shareMenu.setOnClickListener(new ShareClickListener(this));

        privacyMenu.setOnClickListener(new PrivacyClickListener(this, 1));

        // Remove Ads opens the pro purchase, as the pro badge does.
        removeAdMenu.setOnClickListener(v -> {
            closeDrawer();
            startActivity(new Intent(MainActivity.this, InAppActivity.class));
        });


        // The extras are checked in priority order: category first, then Activity, then Tab. Only
        // the first one present is acted on.
        if (getIntent().getExtras() != null) {
            String categoryName = getIntent().getStringExtra("category_name");
            String categoryId = getIntent().getStringExtra("category_Id");
            String replaceActivityData = getIntent().getStringExtra("Activity");
            String getTabData = getIntent().getStringExtra("Tab");
            if (categoryName != null && categoryId != null) {
                // Both category extras must be non-null. They are forwarded under the different
                // keys cat_name and cat_id.
                Intent intent = new Intent(MainActivity.this, CategoryListActivity.class);
                intent.putExtra("cat_name", categoryName);
                intent.putExtra("cat_id", categoryId);
                startActivity(intent);

            } else if (replaceActivityData != null) {
                // The Activity extra is a simple class name resolved under this app's Activity
                // subpackage. For example, "SearchActivity" becomes getPackageName() +
                // ".Activity.SearchActivity". This works only if the application id matches the
                // Java package prefix. An unknown name throws ClassNotFoundException, which is
                // logged, and nothing opens.
                String activityPath = getPackageName() + ".Activity." + replaceActivityData;
                try {
                    Class<?> nameActivity = Class.forName(activityPath);
                    startActivityForResult(new Intent(this, nameActivity), 80);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }

            } else if (getTabData != null) {
                // The Tab extra must be an integer string. Values up to 4 select a tab on the bar
                // without animation, and larger values are ignored.
                int tabIndex = Integer.parseInt(getTabData);
                if (tabIndex <= 4) {
                    tabBar.selectTabAt(tabIndex, false);
                }
            }
        }

        // The dialog banner's result goes to BannerDialogAdCallback and is not stored in a field
        // here. The nested empty-id check repeats the outer one.
        if (!AdConfigUtils.getAdUnitId(MainActivity.this, getResources().getString(R.string.BannerAdsDialog)).equals("")) {
            String dialogPosition = getResources().getString(R.string.BannerAdsDialog);
            if (!AdConfigUtils.getAdUnitId(MainActivity.this, dialogPosition).equalsIgnoreCase("")) {
                adManager.loadBanner(null, true, dialogPosition, new BannerDialogAdCallback(), true);
            }
        }
        // Preloads the exit-dialog banner so that the first back press on page 0 can show it.
        if (!AdConfigUtils.getAdUnitId(MainActivity.this, getResources().getString(R.string.BannerAdsEitDialog)).equals("")) {
            loadDialogAd(getResources().getString(R.string.BannerAdsEitDialog));
        }

        // One AdLoader is shared app-wide through MyApp.instance. When it has no loaded ad and the
        // MainActivity slot is configured, it is replaced by a new loader that starts loading. A
        // loader that already holds an ad is kept.
        if (MyApp.instance.adLoader == null) {
            MyApp.instance.adLoader = new AdLoader(getApplicationContext());
        }
        if (MyApp.instance.adLoader.loadedAd == null && !AdConfigUtils.getAdUnitId(MainActivity.this, getResources().getString(R.string.MainActivity)).equals("")) {
            MyApp.instance.adLoader = new AdLoader(getApplicationContext());
            MyApp.instance.adLoader.loadAd(MainActivity.this, true, getResources().getString(R.string.MainActivity), false);
        }
        if (!AdConfigUtils.getAdUnitId(MainActivity.this, getResources().getString(R.string.BannerAdsMainActivity)).equals("")) {
            // The static field is set before the null check. A null result therefore also clears
            // mainBannerAd and hides the banner container.
            adManager.loadBanner(null, true, getResources().getString(R.string.BannerAdsMainActivity), new BannerAdLoader.BannerLoadCallback() {
                @Override
                public void onBannerLoaded(AdView ad) {
                    mainBannerAd = ad;
                    if (ad != null) {
                        bannerContainer.removeAllViews();
                        bannerContainer.addView(ad);
                        bannerContainer.setVisibility(View.VISIBLE);
                    } else {
                        bannerContainer.setVisibility(View.GONE);
                    }
                }
            }, false);
        }

        // Drops any adapter left on the pager. setupViewPager below attaches a new one.
        if (viewPager.getAdapter() != null) {
            viewPager.setAdapter(null);
        }
        PreferenceStore preferenceStore = PreferenceStore.getInstance(MainActivity.this);
        toolbar.setTitle("Wallpaper");

        TextView toolbar_title = null;
        try {
            // The toolbar's title view is only reachable through reflection
            Field f = Toolbar.class.getDeclaredField("mTitleTextView");
            f.setAccessible(true);
            toolbar_title = (TextView) f.get(toolbar);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Uses the same gradient recipe as the drawer's rewall text, sized from the width of
        // "100%" and the title's text size.
        float wIntro_TXT = toolbar_title.getPaint().measureText("100%");
        Shader textShader = new LinearGradient(0, 0, wIntro_TXT, toolbar_title.getTextSize(),
                new int[]{Color.parseColor("#377BFF"), Color.parseColor("#00F0FF")}, null, Shader.TileMode.CLAMP);
        toolbar_title.getPaint().setShader(textShader);


        // Stays visible until LoadContentTask.onPostExecute hides it, whether or not the fetches
        // succeeded.
        loadingView = findViewById(R.id.pb_wallpaper);
        loadingView.setVisibility(View.VISIBLE);


        // The adapter is given displayItems, which is still empty. It is refilled below and
        // followed by notifyDataSetChanged.
        sliderAdapter = new SliderAdapter(displayItems, MainActivity.this, this);
        // The slider configuration is the JSON string stored under "slider". If it fails to parse,
        // jsonObject stays null and neither visibility branch runs, so the recycler keeps its
        // layout default.
        String Date_response = preferenceStore.getString("slider");
        sliderRecycler.setAdapter(sliderAdapter);
        LinearLayoutManager linearLayout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        sliderRecycler.setLayoutManager(linearLayout);
        sliderItems.clear();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(Date_response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // A slider_show of "1" shows the slider and any other value hides it. A missing key
            // throws a JSONException, which is caught, and visibility is left unchanged.
            if (jsonObject != null && jsonObject.getString("slider_show").equals("1")) {
                JSONArray jsonArray = jsonObject.getJSONArray("category");
                // Every entry must have all of the keys read below. A missing key throws, which
                // ends the loop: earlier entries stay in sliderItems, but the slider is not made
                // visible.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String image_url = object.getString("imageurl");
                    String category_name = object.getString("category_name");
                    String type = object.getString("type");
                    String data = object.getString("data");
                    int version_code = object.getInt("version_code");
                    String strLable = object.getString("label");
                    String strSearchimage = object.getString("search_image");
                    String strsearchtitle = object.getString("search_title");
                    String strSearchdetail = object.getString("search_description");
                    SliderItem sliderItem = new SliderItem();
                    sliderItem.setLabel(strLable);
                    sliderItem.setCategory_name(category_name);
                    sliderItem.setData(data);
                    sliderItem.setImageurl(image_url);
                    sliderItem.setType(type);
                    sliderItem.setVersion_code(version_code);
                    sliderItem.setSearch_image(strSearchimage);
                    sliderItem.setSearch_title(strsearchtitle);
                    sliderItem.setSearch_description(strSearchdetail);
                    // Only entries with a version_code of 19 or less are kept. For example, an
                    // entry with 20 is parsed but dropped.
                    if (Integer.parseInt(object.getString("version_code")) <= 19) {
                        sliderItems.add(sliderItem);
                    }

                }
                sliderRecycler.setVisibility(View.VISIBLE);
            } else {
                sliderRecycler.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Splits the slider entries into two lists. itemDates holds entries labelled with today's
        // or tomorrow's date and is sorted. itemDates1 holds all the rest in their original order.
        ArrayList<SliderItemDate> itemDates = new ArrayList<>();
        ArrayList<SliderItem> itemDates1 = new ArrayList<>();
        for (int i = 0; i < sliderItems.size(); i++) {
            SliderItemDate date = new SliderItemDate();
            date.setData(sliderItems.get(i).getData());
            date.setStrLable(sliderItems.get(i).getLabel());
            date.setCategory_name(sliderItems.get(i).getCategory_name());
            date.setImageurl(sliderItems.get(i).getImageurl());
            date.setType(sliderItems.get(i).getType());
            date.setVersion_code(sliderItems.get(i).getVersion_code());
            date.setSearch_image(sliderItems.get(i).getSearch_image());
            date.setSearch_title(sliderItems.get(i).getSearch_title());
            date.setSearch_description(sliderItems.get(i).getSearch_description());

            // d is parsed for every label but used only when the label matches today or tomorrow
            // below. A failed parse leaves it null.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Date d = null;

            try {
                d = sdf.parse(sliderItems.get(i).getLabel());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String input = sliderItems.get(i).getLabel();
            // Accepts day-month-year labels with optional leading zeros: day 1 to 31, month 1 to
            // 12, year 1000 to 2999. A label written without leading zeros passes this check, but
            // it never equals the zero-padded strings built below, so it ends up in itemDates1.
            String regex = "^(0?[1-9]|[12][0-9]|3[01])-(0?[1-9]|1[012])-([12][0-9]{3})$";
            Pattern pattern = Pattern.compile(regex);
            boolean result = pattern.matcher(input).matches();
            if (result) {
                // Labels dated today or tomorrow go to the sorted front of the slider
                SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy HH:mm z");
                // Today's date is made by formatting the current time with a zone, parsing it
                // back, and reformatting it as dd-MM-yyyy, the same form the labels are compared
                // in.
                String currentDateandTime = sdf1.format(new Date());
                SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
                Date d2 = null;
                try {
                    d2 = sdf1.parse(currentDateandTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String s = sdf2.format(d2);
                // Tomorrow is the calendar's current time plus one day, which rolls over month and
                // year ends before formatting.
                GregorianCalendar c = new GregorianCalendar();
                c.add(Calendar.DAY_OF_MONTH, 1);
                SimpleDateFormat sdf3 = new SimpleDateFormat("dd-MM-yyyy");
                String nextdate = sdf3.format(c.getTime());
                // A match for tomorrow is checked first, then today. Either one keeps the parsed
                // Date for sorting.
                if (nextdate.equals(sliderItems.get(i).getLabel())) {
                    date.setLabel(d);
                    itemDates.add(date);
                } else if (s.equals(sliderItems.get(i).getLabel())) {
                    date.setLabel(d);
                    itemDates.add(date);
                } else {
                    SliderItem item = new SliderItem();
                    item.setLabel(sliderItems.get(i).getLabel());
                    item.setType(sliderItems.get(i).getType());
                    item.setImageurl(sliderItems.get(i).getImageurl());
                    item.setData(sliderItems.get(i).getData());
                    item.setVersion_code(sliderItems.get(i).getVersion_code());
                    item.setCategory_name(sliderItems.get(i).getCategory_name());
                    item.setSearch_image(sliderItems.get(i).getSearch_image());
                    item.setSearch_title(sliderItems.get(i).getSearch_title());
                    item.setSearch_description(sliderItems.get(i).getSearch_description());
                    itemDates1.add(item);
                }
            } else {
                SliderItem item = new SliderItem();
                item.setLabel(sliderItems.get(i).getLabel());
                item.setType(sliderItems.get(i).getType());
                item.setImageurl(sliderItems.get(i).getImageurl());
                item.setData(sliderItems.get(i).getData());
                item.setVersion_code(sliderItems.get(i).getVersion_code());
                item.setCategory_name(sliderItems.get(i).getCategory_name());
                item.setSearch_image(sliderItems.get(i).getSearch_image());
                item.setSearch_title(sliderItems.get(i).getSearch_title());
                item.setSearch_description(sliderItems.get(i).getSearch_description());
                itemDates1.add(item);
            }
        }
        // SortItem defines the order of the dated entries. The undated entries are not sorted.
        Collections.sort(itemDates, new SortItem());
        displayItems.clear();

        // Rebuilds displayItems with the sorted dated entries first, turned back into SliderItems
        // with their original string labels, followed by all the others. For example, labels
        // [other, today, tomorrow] become the two dated entries in SortItem order, then other.
        for (int i = 0; i < itemDates.size(); i++) {
            SliderItem date2 = new SliderItem();
            date2.setLabel(itemDates.get(i).getStrLable());
            date2.setType(itemDates.get(i).getType());
            date2.setImageurl(itemDates.get(i).getImageurl());
            date2.setData(itemDates.get(i).getData());
            date2.setVersion_code(itemDates.get(i).getVersion_code());
            date2.setCategory_name(itemDates.get(i).getCategory_name());
            date2.setSearch_image(itemDates.get(i).getSearch_image());
            date2.setSearch_title(itemDates.get(i).getSearch_title());
            date2.setSearch_description(itemDates.get(i).getSearch_description());
            displayItems.add(date2);
        }
        displayItems.addAll(itemDates1);
        if (sliderAdapter != null) {
            sliderAdapter.notifyDataSetChanged();
        }

        // From here on, the five fragment fields are set, and the running task's onPostExecute can
        // reach them.
        setupViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int pixels) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            // Hides the sort header on the category page (index 4). Every other page defers to
            // updateMainVisibility.
            @Override
            public void onPageSelected(int i) {
                viewPager.setCurrentItem(i, true);
                if (viewPager.getCurrentItem() == 4) {
                    mainLayout.setVisibility(View.GONE);
                } else {
                    updateMainVisibility();
                }

            }
        });
        // A push's tab was selected on the bar before the pager had its pages: the pager follows it now.
        viewPager.setCurrentItem(tabBar.getSelectedIndex(), false);
        // Starts the first fetch with the sort key for the saved choice. These are the same keys
        // the header tabs pass: updatedOn, Random and downloadCount.
        int selectedTab = PreferenceStore.getInstance(MainActivity.this).getSelectedTab();
        if (selectedTab == 0) {
            new LoadContentTask("updatedOn").execute();
        } else if (selectedTab == 1) {
            new LoadContentTask("Random").execute();
        } else if (selectedTab == 2) {
            new LoadContentTask("downloadCount").execute();
        }

        if (viewPager.getAdapter() == null) {

            setupViewPager(viewPager);
        }

        // The search row sits inside the toolbar's layout, so it is found through the toolbar.
        toolbar.findViewById(R.id.ll_search).setOnClickListener(new AlbumClickListener(this, 1));

        // Marks latest, then searches the fragment manager's fragments for the type that belongs
        // to the current page. It asks that fragment to re-sort by updatedOn and stops at the
        // first match. On page 4 nothing matches, so only the highlight and the saved choice
        // change.
        latestTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightTab(latestTab);
                for (int i = 0; i < getSupportFragmentManager().getFragments().size(); i++) {
                    Fragment f = getSupportFragmentManager().getFragments().get(i);
                    if (viewPager.getCurrentItem() == 0) {
                        if (f instanceof AdCache) {
                            if (f != null) {
                                ((AdCache) f).reloadWallpapers("updatedOn");
                                break;
                            }
                        }
                    } else if (viewPager.getCurrentItem() == 1) {
                        if (f instanceof ThreeDFragment) {
                            if (f != null) {
                                ((ThreeDFragment) f).sortBy("updatedOn");
                                break;
                            }
                        }
                    } else if (viewPager.getCurrentItem() == 2) {
                        if (f instanceof LiveFragment) {
                            if (f != null) {
                                ((LiveFragment) f).sortBy("updatedOn");
                                break;
                            }
                        }
                    } else if (viewPager.getCurrentItem() == 3) {
                        if (f instanceof DoubleWallpaperFragment) {
                            if (f != null) {
                                ((DoubleWallpaperFragment) f).reloadWithSort("updatedOn");
                                break;
                            }
                        }
                    }
                }
                // Saves 0, which init maps back to the latest tab and to the updatedOn fetch.
                PreferenceStore.getInstance(MainActivity.this).setSelectedTab(0);
            }
        });
        // Same search as the latest tab, but with the Random key. It saves 1 for the next launch.
        randomTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightTab(randomTab);
                for (int i = 0; i < getSupportFragmentManager().getFragments().size(); i++) {
                    Fragment f = getSupportFragmentManager().getFragments().get(i);
                    if (viewPager.getCurrentItem() == 0) {
                        if (f instanceof AdCache) {
                            if (f != null) {
                                ((AdCache) f).reloadWallpapers("Random");
                                break;
                            }
                        }
                    } else if (viewPager.getCurrentItem() == 1) {
                        if (f instanceof ThreeDFragment) {
                            if (f != null) {
                                ((ThreeDFragment) f).sortBy("Random");
                                break;
                            }
                        }
                    } else if (viewPager.getCurrentItem() == 2) {
                        if (f instanceof LiveFragment) {
                            if (f != null) {
                                ((LiveFragment) f).sortBy("Random");
                                break;
                            }
                        }
                    } else if (viewPager.getCurrentItem() == 3) {
                        if (f instanceof DoubleWallpaperFragment) {
                            if (f != null) {
                                ((DoubleWallpaperFragment) f).reloadWithSort("Random");
                                break;
                            }
                        }
                    }
                }
                PreferenceStore.getInstance(MainActivity.this).setSelectedTab(1);
            }
        });
        // Same search as the latest tab, but with the downloadCount key. It saves 2 for the next
        // launch.
        popularTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightTab(popularTab);
                for (int i = 0; i < getSupportFragmentManager().getFragments().size(); i++) {
                    Fragment f = getSupportFragmentManager().getFragments().get(i);
                    if (viewPager.getCurrentItem() == 0) {
                        if (f instanceof AdCache) {
                            if (f != null) {
                                ((AdCache) f).reloadWallpapers("downloadCount");
                                break;
                            }
                        }
                    } else if (viewPager.getCurrentItem() == 1) {
                        if (f instanceof ThreeDFragment) {
                            if (f != null) {
                                ((ThreeDFragment) f).sortBy("downloadCount");
                                break;
                            }
                        }
                    } else if (viewPager.getCurrentItem() == 2) {
                        if (f instanceof LiveFragment) {
                            if (f != null) {
                                ((LiveFragment) f).sortBy("downloadCount");
                                break;
                            }
                        }
                    } else if (viewPager.getCurrentItem() == 3) {
                        if (f instanceof DoubleWallpaperFragment) {
                            if (f != null) {
                                ((DoubleWallpaperFragment) f).reloadWithSort("downloadCount");
                                break;
                            }
                        }
                    }

                }
                PreferenceStore.getInstance(MainActivity.this).setSelectedTab(2);
            }
        });

        // The version label uses the same fixed string that LoadContentTask sends as its version
        // query parameter.
        versionText.setText("Version " + "16.3");

    }

    @Override
    public void onResume() {
        // Resumes each held banner before the superclass call. onPause pauses the same three.
        if (appOpenAd != null) {
            appOpenAd.resume();
        }
        if (backDialogAd != null) {
            backDialogAd.resume();
        }
        if (mainBannerAd != null) {
            mainBannerAd.resume();
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        if (appOpenAd != null) {
            appOpenAd.pause();
        }
        if (backDialogAd != null) {
            backDialogAd.pause();
        }
        if (mainBannerAd != null) {
            mainBannerAd.pause();
        }
        Log.e("AppOpenManager", "MainACtivity v=== > onPause");
        super.onPause();

    }

    @Override
    public void onRestart() {


        Log.e("AppOpenManager", "MainACtivity v=== > onRestart");
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        // Destroys all three banners, including the static ones, and ends the shared billing
        // connection. The static fields keep their references until they are assigned again.
        if (appOpenAd != null) {
            appOpenAd.destroy();
        }
        if (backDialogAd != null) {
            backDialogAd.destroy();
        }
        if (mainBannerAd != null) {
            mainBannerAd.destroy();
        }
        if (MyApp.instance.billingHelper != null) {
            MyApp.instance.billingHelper.endConnection();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        Log.e("AppOpenManager", "MainACtivity v=== > onStop");
        super.onStop();

    }

    /**
     * Runs five requests in a row off the UI thread and refills the shared lists on
     * MyApp.instance. A parse failure on any of the first four responses returns early and skips
     * the rest. onPostExecute still runs with whatever the lists then hold.
     */
    public class LoadContentTask extends AsyncTask<String, String, String> {
        /**
         * Holds the body of the most recent request. Each of the five calls overwrites it.
         */
        public String responseBody;
        /**
         * The sort key appended as sortOn to the wallpaper, double, 3D and video requests. The
         * category request does not use it.
         */
        public String str_values;

        public LoadContentTask(String values) {
            this.str_values = values;
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... params) {


            // The request is skipped when the activity is finishing. The second group of requests
            // checks this again.
            if (!MainActivity.this.isFinishing()) {


                responseBody = ApiClient.postData(MainActivity.this, AppConstants.wallpaperApi + "?sortOn=" + this.str_values + "&sortType=desc&version=" + "16.3");
                try {
                    Wallpaper wallpaper = new Gson().fromJson(responseBody, new WallpaperTypeToken().getType());
                    // The shared list is cleared before it is refilled. The home fragment's
                    // adapter reads this same list object after onPostExecute.
                    MyApp.instance.wallpaperRecords.clear();

                    // Without a native ad unit, a placeholder record (id "-1", type "activity") is
                    // added first when showEdit is set. The server records follow unchanged.
                    if (AdConfigUtils.getAdUnitId(MainActivity.this, getResources().getString(R.string.Native_Ads)).equals("")) {
                        try {
                            if (AppConstants.showEdit) {
                                final WallpaperRecord record = new WallpaperRecord();
                                record.setId("-1");
                                record.setAdItem(false);
                                record.setType("activity");
                                MyApp.instance.wallpaperRecords.add(record);
                                MyApp.instance.counterM++;
                            }
                        } catch (Exception e) {

                        }
                        MyApp.instance.wallpaperRecords.addAll(wallpaper.getRecords());
                    } else {
                        try {
                            if (AppConstants.showEdit) {
                                final WallpaperRecord record = new WallpaperRecord();
                                record.setId("-1");
                                record.setAdItem(false);
                                record.setType("activity");
                                MyApp.instance.wallpaperRecords.add(record);
                                MyApp.instance.counterM++;
                            }
                        } catch (Exception e) {

                        }
                        // With a native ad unit, an ad record is inserted before record i whenever
                        // i is above 0 and counterM is a multiple of the threshold. For example,
                        // with a threshold of 3 and the placeholder on, the list is: placeholder,
                        // r0, r1, ad, r2, r3, r4, ad, r5. A threshold of 0 throws
                        // ArithmeticException at the modulo, and the catch below ends the task.
                        int adCount = Integer.parseInt(AdConfigUtils.getAdThreshold(MainActivity.this, getResources().getString(R.string.Native_Ads)));

                        if (!AdConfigUtils.getAdUnitId(MainActivity.this, getResources().getString(R.string.Native_Ads)).equals("")) {
                            for (int i = 0; i < wallpaper.getRecords().size(); i++) {
                                if (!(i == 0) && MyApp.instance.counterM % adCount == 0) {
                                    final WallpaperRecord record = new WallpaperRecord();
                                    record.setAdItem(true);
                                    MyApp.instance.wallpaperRecords.add(record);
                                }
                                MyApp.instance.counterM++;
                                final WallpaperRecord record = wallpaper.getRecords().get(i);
                                MyApp.instance.wallpaperRecords.add(record);
                            }
                        }
                    }
                    // A non-empty gift starts the floating gift view with type 0. showGiftAd moves
                    // to the UI thread itself, because this code runs in the background.
                    if (!(wallpaper.getGift() == null || wallpaper.getGift().equals(""))) {
                        ModelGift gift = new ModelGift();
                        gift.setType(0);
                        gift.setWallpaper(wallpaper.getGift());
                        showGiftAd(gift);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }


            // The finishing check is repeated before the remaining four requests.
            if (!MainActivity.this.isFinishing()) {
                responseBody = ApiClient.postData(MainActivity.this, AppConstants.wallpaperDoubleApi + "?sortOn=" + this.str_values + "&sortType=desc&version=" + "16.3");
                try {
                    // Double records are copied as they come, with no ad records and no
                    // placeholder.
                    Doublewallpaper doublewallpaper = new Gson().fromJson(responseBody, new DoublewallpaperTypeToken().getType());
                    MyApp.instance.doubleRecords.clear();
                    MyApp.instance.doubleRecords.addAll(doublewallpaper.getRecords());

                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }

                // 3D records use the wallpaper scheme: an optional placeholder, then ad records
                // spaced by threedItemCount. A gift here is shown with type 1.
                responseBody = ApiClient.postData(MainActivity.this, AppConstants.wallpaperThreeDApi + "?sortOn=" + this.str_values + "&sortType=desc&version=" + "16.3");
                try {
                    ThreedWallpaper threedWallpaper = new Gson().fromJson(responseBody, new ThreedWallpaperListTypeToken().getType());
                    MyApp.instance.threedRecords.clear();
                    if (AdConfigUtils.getAdUnitId(MainActivity.this, getResources().getString(R.string.Native_Ads)).equals("")) {
                        try {
                            if (AppConstants.showEdit) {
                                final ThreedRecord record = new ThreedRecord();
                                record.setId("-1");
                                record.setAdItem(false);
                                record.setType("activity");
                                MyApp.instance.threedRecords.add(record);
                                MyApp.instance.threedItemCount++;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MyApp.instance.threedRecords.addAll(threedWallpaper.getRecords());
                    } else {
                        int adCount = Integer.parseInt(AdConfigUtils.getAdThreshold(MainActivity.this, getResources().getString(R.string.Native_Ads)));
                        try {
                            if (AppConstants.showEdit) {
                                final ThreedRecord record = new ThreedRecord();
                                record.setId("-1");
                                record.setAdItem(false);
                                record.setType("activity");
                                MyApp.instance.threedRecords.add(record);
                                MyApp.instance.threedItemCount++;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!AdConfigUtils.getAdUnitId(MainActivity.this, getResources().getString(R.string.Native_Ads)).equals("")) {
                            for (int i = 0; i < threedWallpaper.getRecords().size(); i++) {
                                if (!(i == 0) && MyApp.instance.threedItemCount % adCount == 0) {
                                    final ThreedRecord record = new ThreedRecord();
                                    record.setAdItem(true);
                                    MyApp.instance.threedRecords.add(record);
                                }
                                MyApp.instance.threedItemCount++;
                                final ThreedRecord record = threedWallpaper.getRecords().get(i);
                                MyApp.instance.threedRecords.add(record);
                            }
                        }
                    }
                    if (!(threedWallpaper.getGift() == null || threedWallpaper.getGift().equals(""))) {
                        ModelGift gift = new ModelGift();
                        gift.setType(1);
                        gift.setThreedWallpaper(threedWallpaper.getGift());
                        showGiftAd(gift);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return null;
                }

                // The category request sends no sort or version parameters.
                responseBody = ApiClient.postData(MainActivity.this, AppConstants.wallpaperCat);
                try {
                    Categories categories = new Gson().fromJson(responseBody, new CategoriesTypeToken().getType());
                    MyApp.instance.categoriesRecords.clear();
                    if (AdConfigUtils.getAdUnitId(MainActivity.this, getResources().getString(R.string.Nativecategory)).equals("")) {
                        MyApp.instance.categoriesRecords.addAll(categories.getRecords());
                    } else {
                        // A local count spaces the ads. An ad record goes before the next category
                        // each time count reaches the threshold, then count resets. For example, a
                        // threshold of 2 gives r0, r1, ad, r2, r3, ad, r4. A threshold of 0 puts a
                        // single ad first, because count never returns to 0 after the reset.
                        int adCount = Integer.parseInt(AdConfigUtils.getAdThreshold(MainActivity.this, getResources().getString(R.string.Nativecategory)));
                        if (!AdConfigUtils.getAdUnitId(MainActivity.this, getResources().getString(R.string.Nativecategory)).equals("")) {
                            int count = 0;
                            List<CategoriesRecord> categoriesRecords = new ArrayList<>(categories.getRecords());

                            if (!AdConfigUtils.getAdUnitId(MainActivity.this, getResources().getString(R.string.Nativecategory)).equals("")) {
                                for (int i = 0; i < categoriesRecords.size(); i++) {
                                    if (count == adCount) {
                                        final CategoriesRecord record = new CategoriesRecord();
                                        record.setAdItem(true);
                                        MyApp.instance.categoriesRecords.add(record);
                                        count = 0;
                                    }
                                    count++;
                                    final CategoriesRecord record = categoriesRecords.get(i);
                                    MyApp.instance.categoriesRecords.add(record);
                                }
                            }
                        }
                    }
                } catch (Exception e22) {
                    e22.printStackTrace();
                    return null;
                }

                // Video records are spaced by recordCount with no placeholder, and a gift is shown
                // with type 2. This catch does not return early, but the method ends right after
                // it anyway.
                responseBody = ApiClient.postData(MainActivity.this, AppConstants.videoLiveApi + "?sortOn=" + this.str_values + "&sortType=desc&version=" + "16.3");
                try {
                    Videowallpaper videowallpaper = new Gson().fromJson(responseBody, new VideowallpaperTypeToken().getType());
                    MyApp.instance.videoRecords.clear();
                    if (AdConfigUtils.getAdUnitId(MainActivity.this, getResources().getString(R.string.Native_Ads)).equals("")) {
                        MyApp.instance.videoRecords.addAll(videowallpaper.getRecords());
                    } else {
                        if (!AdConfigUtils.getAdUnitId(MainActivity.this, getResources().getString(R.string.Native_Ads)).equals("")) {
                            int adCount = Integer.parseInt(AdConfigUtils.getAdThreshold(MainActivity.this, getResources().getString(R.string.Native_Ads)));
                            for (int i = 0; i < videowallpaper.getRecords().size(); i++) {
                                if (!(i == 0) && MyApp.instance.recordCount % adCount == 0) {
                                    final VideoRecord record = new VideoRecord();
                                    record.setAdItem(true);
                                    MyApp.instance.videoRecords.add(record);
                                }
                                MyApp.instance.recordCount++;
                                final VideoRecord record = videowallpaper.getRecords().get(i);
                                MyApp.instance.videoRecords.add(record);
                            }
                        }
                    }
                    if (!(videowallpaper.getGift() == null || videowallpaper.getGift().equals(""))) {
                        ModelGift gift = new ModelGift();
                        gift.setType(2);
                        gift.setVideowallpaper(videowallpaper.getGift());
                        showGiftAd(gift);
                    }
                } catch (Exception e222) {
                    e222.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {

            // The loader is hidden before the finishing check, so it also disappears when the
            // fetches failed.
            loadingView.setVisibility(View.GONE);

            // Each fragment whose recycler view already exists gets a new adapter over the shared
            // list. A fragment or recycler that is still null is skipped, and its page is not
            // filled by this run.
            if (!MainActivity.this.isFinishing()) {
                DoubleWallpaperFragment doubleFragment = doubleWallpaperFragment;
                if (doubleFragment != null) {
                    ArrayList<DoubleRecord> doubleRecords = MyApp.instance.doubleRecords;
                    if (doubleFragment.recyclerView != null) {
                        DoubleWallpaperAdapter doubleAdapter = doubleFragment.adapter = new DoubleWallpaperAdapter(doubleFragment.getContext(), doubleRecords);
                        doubleFragment.recyclerView.setAdapter(doubleAdapter);
                        // The double page also starts its animation with 0 after the new adapter
                        // is attached.
                        doubleFragment.startAnimation(0);
                    }
                }
                ThreeDFragment threeD = threeDFragment;
                if (threeD != null) {
                    // The 3D page receives its list through showRecords rather than through an
                    // adapter built here.
                    threeD.showRecords(MyApp.instance.threedRecords);
                }
                LiveFragment live = liveFragment;
                if (live != null) {
                    ArrayList<VideoRecord> videoRecords = MyApp.instance.videoRecords;
                    if (live.recyclerView != null) {
                        LiveWallpaperAdapter liveAdapter = live.adapter = new LiveWallpaperAdapter(live.getActivity(), videoRecords);
                        live.recyclerView.setAdapter(liveAdapter);
                    }
                }
                CategoryFragment category = categoryFragment;
                if (category != null) {
                    ArrayList<CategoriesRecord> categoriesRecords = MyApp.instance.categoriesRecords;
                    if (category.recyclerView != null) {
                        CategoryAdapter categoryAdapter = category.adapter = new CategoryAdapter(category.getActivity(), categoriesRecords);
                        category.recyclerView.setAdapter(categoryAdapter);
                    }
                }
                AdCache home = homeFragment;
                if (home != null) {
                    ArrayList<WallpaperRecord> wallpaperRecords = MyApp.instance.wallpaperRecords;
                    if (home.recyclerView != null) {
                        WallpaperAdapter2 wallpaperAdapter = home.adapter = new WallpaperAdapter2(home.getActivity(), wallpaperRecords);
                        home.recyclerView.setAdapter(wallpaperAdapter);
                    }
                }

                // Re-applies the sort header setting once the lists are shown.
                updateMainVisibility();
            }


        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards a granted storage request (code 1) only to the first of the home, 3D and live
        // fragments that reports isMenuVisible. The double and category pages are never forwarded.
        // The superclass is always called.
        if (!isFinishing()) {
            if (homeFragment != null && homeFragment.isMenuVisible()) {
                if (requestCode == 1 && grantResults.length > 0 && MyApp.hasStoragePermissions(MainActivity.this)) {
                    homeFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            } else if (threeDFragment != null && threeDFragment.isMenuVisible()) {
                if (requestCode == 1 && grantResults.length > 0 && MyApp.hasStoragePermissions(MainActivity.this)) {
                    threeDFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            } else if (liveFragment != null && liveFragment.isMenuVisible() && requestCode == 1 && grantResults.length > 0 && MyApp.hasStoragePermissions(MainActivity.this)) {
                liveFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * May be called from LoadContentTask's background thread, so all view work is posted to the UI
     * thread.
     */
    public void showGiftAd(final ModelGift modelGift) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (modelGift != null) {
                    FloatingAdsView floatingAdsView = findViewById(R.id.floatingview);
                    floatingAdsView.setVisibility(View.VISIBLE);
                    if (modelGift == null || modelGift.equals("")) {
                        floatingAdsView.setVisibility(View.GONE);
                        return;
                    }
                    // The icon URL starts from a fixed default. It becomes giftUrl +
                    // "gift_icon.png" when giftUrl is set, and giftUrl + the dialog's icon name
                    // when both are set and that name is non-empty.
                    TdDialog tdDialog = AppConstants.tdDialog;
                    String str = "https://cdn.example/gift/gift_icon.png";
                    String str2 = AppConstants.giftUrl;
                    if (str2 != null) {
                        str = str2 + "gift_icon.png";
                    }
                    if (tdDialog != null) {
                        if (str2 != null && !tdDialog.getTdDialogIcon().equals("")) {
                            str = new StringBuilder(str2).append(tdDialog.getTdDialogIcon()).toString();
                        }
                    }
                    // Skipping both the memory and disk caches makes every call fetch the icon
                    // again. The result goes to FloatingAdImageTarget together with the view, the
                    // gift and the dialog settings.
                    RequestBuilder<Drawable> load = Glide.with(floatingAdsView.context).load(str).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                    FloatingAdImageTarget fioatingImageTarget = new FloatingAdImageTarget(floatingAdsView, modelGift, tdDialog);
                    load.into(fioatingImageTarget);
                }
            }
        });
    }
}

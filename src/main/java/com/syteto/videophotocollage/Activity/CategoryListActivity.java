/*
 * Shows a three-column grid of regular or 3D wallpapers for one category, or only the editable
 * ones, and loads them from a remote API in pages of 20. LoadRecordsTask fetches and parses a page
 * on a background thread. Its onPostExecute then appends the records on the main thread to list
 * fields on MyApp.instance, which the adapters wrap directly. When a native ad unit is configured,
 * addWallpapers or addThreedRecords puts placeholder records between the real ones, and the span
 * lookup stretches those across the full row. The screen also requests a banner, a batch of native
 * ads and an AdLoader ad. Leaving through onBackPressed resets the shared counters and list so the
 * next visit starts empty.
 */
package com.syteto.videophotocollage.Activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdConfigUtils;
import app.ads.AdLoader;
import app.ads.BannerAdLoader;
import app.adapter.ThreeDAdapter2;
import app.adapter.WallpaperAdapter;
import app.ui.NativeAdListener;
import app.callbacks.PagingScrollListener;
import app.wallpaper.ApiClient;
import app.wallpaper.AppConstants;

import com.applovin.exoplayer2.a.d0_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.gson.Gson;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.ThreedRecord;
import com.syteto.videophotocollage.Package.ThreedWallpaper;
import com.syteto.videophotocollage.Package.Wallpaper;
import com.syteto.videophotocollage.Package.WallpaperRecord;
import com.syteto.videophotocollage.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class CategoryListActivity extends AppCompatActivity implements AdLoader.AdActionListener {

    /**
     * Static, so it outlives each activity instance. onCreate destroys and clears whatever it
     * holds before requesting a new native ad batch.
     */
    public static ArrayList<NativeAd> cachedItems;
    public WallpaperAdapter wallpaperAdapter;
    /**
     * Read from the "cat_id" extra. It is sent as the categoryId query parameter only when
     * isOnlyEdit is not 1.
     */
    public String categoryId;
    /**
     * Boxed flag that picks the 3D or regular list, adapter, counter and endpoint throughout. It
     * becomes true only when the intent has isOnlyEdit 1 and isFrom3d true.
     */
    public Boolean is3d;
    public FrameLayout bannerContainer;
    public BannerAdLoader bannerAdHelper;
    public AdView bannerAdView;
    public boolean adsRequested;
    /** Set by the pull-to-refresh listener. */
    public boolean isRefresh;

    static {
        cachedItems = new ArrayList<>();
    }

    /**
     * Zero-based page number. The request offset is pageSize * page, so page 0 asks for items 0 to
     * 19.
     */
    public int page;
    public ThreeDAdapter2 threedAdapter;
    public Toolbar toolbar;
    public SwipeRefreshLayout swipeRefresh;
    public ProgressBar progressBar;
    /**
     * hasMore is cleared when the server answers with a non-"true" status. loading is set in
     * doInBackground on success and cleared at the end of onPostExecute.
     */
    public boolean hasMore, loading;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    /**
     * A value of 1 asks the API for editable items only and leaves the category filter out of the
     * query. It is taken from the extra only when that extra equals 1.
     */
    public int isOnlyEdit;
    /**
     * Number of real records counted before the latest ad-spaced batch. onPostExecute reads it to
     * choose between a full refresh and a range insert.
     */
    public int firstNewIndex;

    public CategoryListActivity() {
        this.page = 0;
        this.hasMore = true;
        this.isOnlyEdit = 0;
        this.loading = false;
        this.is3d = Boolean.FALSE;
        this.adsRequested = false;
        this.firstNewIndex = 0;
        this.bannerAdView = null;
    }

    // Appends the records, inserting an ad placeholder every "frequency" items.
    public final void addWallpapers(ArrayList<WallpaperRecord> items) {
        // The threshold must parse as a positive integer. Non-numeric text throws
        // NumberFormatException and 0 throws ArithmeticException in the modulo below. Both are
        // caught by the task, which then drops the page.
        int frequency = Integer.parseInt(AdConfigUtils.getAdThreshold(
                CategoryListActivity.this, getResources().getString(R.string.Native_Ads)));
        // Remembers how many real records were added before this batch. onPostExecute treats 0 as
        // "first batch" and refreshes everything; any other value makes it insert only the new range.
        firstNewIndex = MyApp.instance.counterN;
        // With frequency 5 and counterN starting at 0, a 20-record batch gets placeholders before
        // records 6, 11 and 16, which adds 23 entries. The next batch starts at counterN 20, but i
        // == 0 skips the check, so no ad lands on the page boundary.
        for (int i = 0; i < items.size(); i++) {
            if (i != 0 && MyApp.instance.counterN % frequency == 0) {
                WallpaperRecord adItem = new WallpaperRecord();
                adItem.setAdItem(true);
                MyApp.instance.wallpaperRecordsExtra.add(adItem);
            }
            // Only real records are counted, so ad spacing stays in units of real records across
            // pages.
            ++MyApp.instance.counterN;
            WallpaperRecord item = items.get(i);
            MyApp.instance.wallpaperRecordsExtra.add(item);
        }
    }


    // Appends the records, inserting an ad placeholder every "frequency" items.
    public final void addThreedRecords(ArrayList<ThreedRecord> threed) {
        // Same threshold parsing and the same zero or non-numeric failure cases as addWallpapers.
        // The count is kept in counterO, so 3D spacing is independent of the regular list.
        int frequency = Integer.parseInt(AdConfigUtils.getAdThreshold(
                CategoryListActivity.this, getResources().getString(R.string.Native_Ads)));
        firstNewIndex = MyApp.instance.counterO;
        for (int i = 0; i < threed.size(); i++) {
            if (i != 0 && MyApp.instance.counterO % frequency == 0) {
                ThreedRecord adItem = new ThreedRecord();
                adItem.setAdItem(true);
                MyApp.instance.threedRecordsExtra.add(adItem);
            }
            ++MyApp.instance.counterO;
            ThreedRecord item = threed.get(i);
            MyApp.instance.threedRecordsExtra.add(item);
        }
    }


    @Override
    public final void onBackPressed() {
        // Resets both counters but clears only the list of the current mode. The notify call lets
        // the adapter see the empty list before the activity finishes.
        MyApp.instance.counterN = 0;
        MyApp.instance.counterO = 0;
        firstNewIndex = 0;
        if (is3d) {
            MyApp.instance.threedRecordsExtra.clear();
        } else {
            MyApp.instance.wallpaperRecordsExtra.clear();
        }
        if (recyclerView != null) {
            if (is3d) {
                if (threedAdapter != null) {
                    threedAdapter.notifyDataSetChanged();
                }
            } else {
                if (wallpaperAdapter != null) {
                    wallpaperAdapter.notifyDataSetChanged();
                }
            }
        }
        finish();
    }

    @Override
    public final void openScreen(int eventType) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_category);
        bannerContainer = findViewById(R.id.admob_banner_view_container);
        recyclerView = findViewById(R.id.rv_wallpaper_category);
        recyclerView.setHasFixedSize(true);
        toolbar = findViewById(R.id.toolbar1);
        bannerAdHelper = new BannerAdLoader(this);
        // The banner is requested only when the BannerAdsEditActivity unit id from the config is
        // non-empty.
        if (!AdConfigUtils.getEnabledAdUnitId(CategoryListActivity.this, getResources().getString(R.string.BannerAdsEditActivity)).equals("")) {
            AdConfigUtils.getEnabledAdUnitId(CategoryListActivity.this, getResources().getString(R.string.BannerAdsEditActivity));
            bannerAdHelper.loadBanner(
                    bannerContainer,
                    Boolean.TRUE,
                    getResources().getString(R.string.BannerAdsEditActivity),
                    new BannerAdLoader.BannerLoadCallback() {
                        @Override
                        public final void onBannerLoaded(AdView adView) {
                            // Kept so that onPause, onResume and onDestroy can forward the
                            // lifecycle to the banner. A null view hides the container instead.
                            bannerAdView = adView;
                            if (adView != null) {
                                bannerContainer.removeAllViews();
                                bannerContainer.addView(adView);
                                bannerContainer.setVisibility(View.VISIBLE);
                            } else {
                                bannerContainer.setVisibility(View.GONE);
                            }
                        }
                    }, Boolean.FALSE
            );
        }
        // The launching intent must carry extras, because getExtras() is dereferenced here without
        // a null check.
        if (getIntent().getExtras().getInt("isOnlyEdit", 0) == 1) {
            isOnlyEdit = getIntent().getExtras().getInt("isOnlyEdit", 0);
            // isFrom3d is honoured only together with isOnlyEdit 1. Otherwise the screen always
            // shows regular wallpapers.
            if (getIntent().getExtras().getBoolean("isFrom3d", false)) {
                is3d = getIntent().getExtras().getBoolean("isFrom3d", false);
            }
        }
        layoutManager = new GridLayoutManager(this, 3);
        // Ad items span the full row of the grid.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public final int getSpanSize(int position) {
                // A position inside the current list returns 3 (the whole row) for an ad
                // placeholder and 1 for a real record. A position past the end returns 1 rather
                // than indexing out of range.
                if (is3d) {
                    if (Boolean.valueOf(position < MyApp.instance.threedRecordsExtra.size())) {
                        if (!MyApp.instance.threedRecordsExtra.get(position).isAdItem()) {
                            return 1;
                        } else {
                            return 3;
                        }
                    } else {
                        return 1;
                    }
                } else {
                    if (Boolean.valueOf(position < MyApp.instance.wallpaperRecordsExtra.size())) {
                        if (!MyApp.instance.wallpaperRecordsExtra.get(position).isAdItem()) {
                            return 1;
                        } else {
                            return 3;
                        }
                    } else {
                        return 1;
                    }
                }
            }
        });
        // The outer test passes if any of the three native ad settings is non-empty, but ads are
        // requested only when the unit id itself is non-empty.
        if (!AdConfigUtils.getEnabledAdUnitId(CategoryListActivity.this,
                getResources().getString(R.string.Native_Ads)).equals("") ||
                !AdConfigUtils.getAdThreshold(CategoryListActivity.this,
                        getResources().getString(R.string.Native_Ads)).equals("") ||
                !AdConfigUtils.getAdCounter(CategoryListActivity.this,
                        getResources().getString(R.string.Native_Ads)).equals("")) {
            String adUnitId = AdConfigUtils.getEnabledAdUnitId(this, getResources().getString(R.string.Native_Ads));
            if (!adUnitId.equals("")) {

                // Ads left over from a previous screen are destroyed before a new batch is
                // requested, so they are not shown twice.
                adsRequested = false;
                for (NativeAd ad : cachedItems) {
                    ad.destroy();
                }
                cachedItems.clear();

                com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, adUnitId);
                builder.forNativeAd(new d0_2(this, 2));

                // Video native ads start muted.
                VideoOptions options = new VideoOptions.Builder().setStartMuted(true).build();
                builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(options).build());

                builder.withAdListener(new NativeAdListener());

                com.google.android.gms.ads.AdLoader adLoader = builder.build();

                AdRequest request = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

                // The ad count setting must parse as an integer. Otherwise NumberFormatException
                // escapes onCreate, because nothing here catches it.
                int numAdsToLoad = Integer.parseInt(AdConfigUtils.getAdCounter(CategoryListActivity.this, getResources().getString(R.string.Native_Ads)));
                adLoader.loadAds(request, numAdsToLoad);

            }
        }
        recyclerView.setLayoutManager(layoutManager);
        swipeRefresh = findViewById(R.id.swiperefresh);
        progressBar = findViewById(R.id.pb_wallpaper);
        // The spinner stays up until the first onPostExecute hides it.
        progressBar.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String name = bundle.getString("cat_name");
            categoryId = bundle.getString("cat_id");
            toolbar.setTitle(name);
        }
        // In editable-only mode these titles replace the name read from "cat_name".
        if (isOnlyEdit == 1 && is3d) {
            toolbar.setTitle("Editable Parallax Wallpaper");
            toolbar.setTitleTextAppearance(toolbar.getContext(), android.R.style.TextAppearance_DeviceDefault);
        } else if (isOnlyEdit == 1 && !is3d) {
            toolbar.setTitle("Editable Wallpaper");
            toolbar.setTitleTextAppearance(toolbar.getContext(), android.R.style.TextAppearance_DeviceDefault);
        }
        // onPostExecute runs on the main thread only after onCreate returns, so the adapters
        // assigned further down already exist when it runs.
        new LoadRecordsTask(page, categoryId).execute();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });
        if (MyApp.instance.adB == null) {
            MyApp.instance.adB = new AdLoader(getApplicationContext());
        }
        // When it holds no loadedAd and the CategoryListActivity unit is configured,
        // MyApp.instance.adB is replaced with a fresh AdLoader and told to load.
        if (MyApp.instance.adB.loadedAd == null && !AdConfigUtils.getEnabledAdUnitId(CategoryListActivity.this, getResources().getString(R.string.CategoryListActivity)).equals("")) {
            MyApp.instance.adB = new AdLoader(getApplicationContext());
            AdConfigUtils.getEnabledAdUnitId(CategoryListActivity.this, getResources().getString(R.string.CategoryListActivity));
            MyApp.instance.adB.loadAd(CategoryListActivity.this, true, getResources().getString(R.string.CategoryListActivity), Boolean.FALSE);
        }
        swipeRefresh.setOnRefreshListener(new CategoryRefreshListener(this));
        recyclerView.addOnScrollListener(new PagingScrollListener(this));
        // Each adapter receives the shared MyApp list itself, so records appended later appear
        // once the notify calls run.
        if (recyclerView != null) {
            if (is3d) {
                threedAdapter = new ThreeDAdapter2(this, MyApp.instance.threedRecordsExtra);
                recyclerView.setAdapter(threedAdapter);
            } else {
                wallpaperAdapter = new WallpaperAdapter(CategoryListActivity.this, MyApp.instance.wallpaperRecordsExtra);
                recyclerView.setAdapter(wallpaperAdapter);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed before super.onDestroy tears down the views.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onPause() {
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The download for the adapter's selectedPosition resumes only for request code 1 with a
        // non-empty result and storage permission now held.
        if (requestCode == 1 && grantResults.length > 0 && MyApp.hasStoragePermissions(CategoryListActivity.this)) {
            wallpaperAdapter.requestDownload(wallpaperAdapter.selectedPosition);
        }
    }

    @Override
    public final void onResume() {
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
        super.onResume();
    }

    /**
     * Fetches one page in doInBackground and keeps the parsed records in a result field.
     * onPostExecute moves them into the shared list on the main thread, so the list is never
     * modified off that thread.
     */
    public final class LoadRecordsTask extends AsyncTask<String, String, String> {
        public String responseJson;
        public int pageSize;
        public int page;
        public String categoryId;
        private ArrayList<ThreedRecord> threedResult;
        private ArrayList<WallpaperRecord> wallpaperResult;

        public LoadRecordsTask(int page, String categoryId) {
            this.page = page;
            this.pageSize = 20;
            this.categoryId = categoryId;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final String doInBackground(String... voids) {

            // Example: page 2 with pageSize 20 builds offset=40&limit=20. In editable-only mode
            // the categoryId parameter is left out.
            if (is3d) {
                if (isOnlyEdit == 1) {
                    responseJson = ApiClient.postData(CategoryListActivity.this,
                            AppConstants.wallpaperThreeDApi + "?isOnlyEdit=" + isOnlyEdit + "&offset=" + (pageSize * page) + "&limit=" + pageSize + "&sortType=desc&version=16.3");
                } else {
                    responseJson = ApiClient.postData(CategoryListActivity.this,
                            AppConstants.wallpaperThreeDApi + "?isOnlyEdit=" + isOnlyEdit + "&categoryId=" + categoryId + "&offset=" + (pageSize * page) + "&limit=" + pageSize + "&sortType=desc&version=16.3");
                }
            } else {
                if (isOnlyEdit == 1) {
                    responseJson = ApiClient.postData(CategoryListActivity.this,
                            AppConstants.wallpaperApi + "?isOnlyEdit=" + isOnlyEdit + "&offset=" + (pageSize * page) + "&limit=" + pageSize + "&sortType=desc&version=16.3");
                } else {
                    responseJson = ApiClient.postData(CategoryListActivity.this,
                            AppConstants.wallpaperApi + "?isOnlyEdit=" + isOnlyEdit + "&categoryId=" + categoryId + "&offset=" + (pageSize * page) + "&limit=" + pageSize + "&sortType=desc&version=16.3");
                }
            }

            if (is3d) {
                try {
                    JSONObject jsonObj = new JSONObject(responseJson);
                    // The status key is read as the server spells it, "sucess". Any value other
                    // than "true" ends paging by clearing hasMore.
                    String success = jsonObj.getString("sucess");

                    if (success.equals("true")) {
                        loading = true;
                        Gson parser = new Gson();
                        Type type = new ThreedWallpaperTypeToken().getType();
                        ThreedWallpaper parsed = (ThreedWallpaper) parser.fromJson(responseJson, type);
                        // The records are appended to the shared list in onPostExecute.
                        threedResult = new ArrayList<>(parsed.getRecords());

                    } else {
                        loading = false;
                        hasMore = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a network, JSON or Gson failure the result fields stay null.
                    // onPostExecute ignores its argument, so it only hides the spinner, stops
                    // refreshing and notifies the adapter.
                    return null;
                }
            } else {
                try {
                    JSONObject jsonObj = new JSONObject(responseJson);
                    String success = jsonObj.getString("sucess");

                    if (success.equals("true")) {
                        loading = true;
                        Gson parser = new Gson();
                        Type type = new WallpaperTypeToken().getType();
                        Wallpaper parsed = (Wallpaper) parser.fromJson(responseJson, type);
                        wallpaperResult = new ArrayList<>(parsed.getRecords());
                    } else {
                        loading = false;
                        hasMore = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
            // This return value is not used by onPostExecute.
            return "null";
        }

        @Override
        public final void onPostExecute(String s) {
            progressBar.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);
            // Size taken before appending, so the range insert covers exactly the new entries, ad
            // placeholders included. Example: with 23 entries and counterN 20, a 20-record batch
            // at frequency 5 adds ads at counts 25, 30 and 35, so 23 entries are inserted starting
            // at 23.
            int start = is3d ? MyApp.instance.threedRecordsExtra.size()
                    : MyApp.instance.wallpaperRecordsExtra.size();
            try {
                if (threedResult != null) {
                    // When no native unit id is configured, records are appended without
                    // placeholders and firstNewIndex keeps its previous value.
                    if (AdConfigUtils.getEnabledAdUnitId(CategoryListActivity.this, getResources().getString(R.string.Native_Ads)).equals("")) {
                        MyApp.instance.threedRecordsExtra.addAll(threedResult);
                    } else {
                        addThreedRecords(threedResult);
                    }
                }
                if (wallpaperResult != null) {
                    if (AdConfigUtils.getEnabledAdUnitId(CategoryListActivity.this, getResources().getString(R.string.Native_Ads)).equals("")) {
                        MyApp.instance.wallpaperRecordsExtra.addAll(wallpaperResult);
                    } else {
                        addWallpapers(wallpaperResult);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A firstNewIndex of 0 means the first batch or no ad spacing, so the whole list is
            // refreshed. Otherwise only the newly appended positions are inserted.
            if (firstNewIndex == 0) {
                if (is3d) {
                    if (threedAdapter != null) {
                        threedAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (wallpaperAdapter != null) {
                        wallpaperAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                if (is3d) {
                    threedAdapter.notifyItemRangeInserted(start,
                            MyApp.instance.threedRecordsExtra.size() - start);
                } else {
                    wallpaperAdapter.notifyItemRangeInserted(start,
                            MyApp.instance.wallpaperRecordsExtra.size() - start);
                }
            }
            // Cleared only after the list and adapter are updated, so a new page is not marked as
            // loading while this one is still being applied.
            loading = false;
        }
    }
}

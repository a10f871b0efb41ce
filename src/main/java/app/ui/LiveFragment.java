/*
 * Paged grid of live video wallpapers with native ad rows mixed in. The list lives in the shared
 * MyApp.instance.videoRecords, with MyApp.instance.recordCount counting real records; sortBy,
 * RefreshListener2 and ScrollListener all start LoadWallpapersTask, which fetches a 20-item page
 * in the background and appends it in onPostExecute, directly or through addRecordsWithAds when a
 * native ad unit is enabled. The loading, hasMore and sortGeneration fields coordinate these paths
 * so pages from before the latest sortBy are discarded.
 */
package app.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners.NativeAdLoadedListener;
import app.ads.AdConfigUtils;
import app.adapter.LiveWallpaperAdapter;
import app.wallpaper.ApiClient;
import app.wallpaper.AppConstants;

import com.syteto.videophotocollage.Activity.MainActivity;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.ModelGift;
import com.syteto.videophotocollage.Package.VideoRecord;
import com.syteto.videophotocollage.Package.Videowallpaper;
import com.syteto.videophotocollage.R;

import java.util.ArrayList;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.gson.Gson;

import org.json.JSONObject;

public class LiveFragment extends Fragment {

    public boolean loading;
    /**
     * Static, so ads loaded by one instance stay shared across LiveFragment instances until the
     * next loadNativeAd destroys and clears them.
     */
    public static ArrayList<NativeAd> nativeAds = new ArrayList<>();
    public ProgressBar progressBar;
    public boolean adLoading;
    /**
     * Count of real records already in the list when the last page was added; 0 makes
     * onPostExecute redraw the whole list instead of inserting a range.
     */
    public int itemOffset;
    /** Bumped by each sort tab; a page loaded for an older value is dropped. */
    private int sortGeneration = 0;
    public LiveWallpaperAdapter adapter;
    public boolean hasMore;
    public int page;
    public String sortOn;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;

    public LiveFragment() {
        this.page = 0;
        this.hasMore = true;
        this.loading = false;
        this.adLoading = false;
        this.itemOffset = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_new_wallpapers, viewGroup, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_wallpaper);
        recyclerView.setHasFixedSize(true);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_processing);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Positions at or beyond the shared list's size get one column instead of throwing.
            @Override
            public final int getSpanSize(int n) {
                // ad items span the whole row
                return (n < MyApp.instance.videoRecords.size() && MyApp.instance.videoRecords.get(n)
                        .isAdItem()) ? 3 : 1;
            }
        });
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        recyclerView.setLayoutManager(gridLayoutManager);
        swipeRefresh.setOnRefreshListener(new RefreshListener2(this));
        recyclerView.addOnScrollListener(new ScrollListener(this));
        // Native ads are requested only when AdConfigUtils returns a non-empty unit id for the
        // Native_Ads key.
        if (!AdConfigUtils.getEnabledAdUnitId(getContext(), getResources().getString(R.string.Native_Ads)).equals("")) {
            this.loadNativeAd(AdConfigUtils.getEnabledAdUnitId(getContext(), getResources().getString(R.string.Native_Ads)));
        }
        return view;
    }

    /**
     * Requests a batch of native ads for unit s: earlier ads are destroyed and removed first, new
     * ones reach NativeAdLoadedListener, video ads start muted, and option or load failures are
     * logged rather than thrown.
     */
    private void loadNativeAd(final String s) {
        if (!s.equals("")) {
            this.adLoading = false;
            for (NativeAd ad : LiveFragment.nativeAds) {
                ad.destroy();
            }
            LiveFragment.nativeAds.clear();
            final com.google.android.gms.ads.AdLoader.Builder adLoaderBuilder = new com.google.android.gms.ads.AdLoader.Builder(this.getContext(), s);
            adLoaderBuilder.forNativeAd(new NativeAdLoadedListener(this));
            final VideoOptions.Builder optionsBuilder = new VideoOptions.Builder();
            optionsBuilder.setStartMuted(true);
            final VideoOptions options = optionsBuilder.build();
            try {
                adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(options).build());
            } catch (RuntimeException e) {
                Log.w("LiveFragment", "Failed to specify native ad options", e);
            }
            adLoaderBuilder.withAdListener(new AdLoadCallback());
            final com.google.android.gms.ads.AdLoader adLoader = adLoaderBuilder.build();
            final AdRequest request = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
            // The batch size comes from the configured ad counter string; a non-numeric value
            // throws NumberFormatException here, outside both try blocks.
            final int parseInt = Integer.parseInt(AdConfigUtils.getAdCounter(this.getContext(), this.getResources().getString(R.string.Native_Ads)));
            try {
                adLoader.loadAds(request, parseInt);
            } catch (RuntimeException e) {
                Log.e("LiveFragment", "Failed to load ads.", e);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(final int n, final String[] array, final int[] array2) {
        super.onRequestPermissionsResult(n, array, array2);
        // Only request code 1 is handled; once storage permission is held, the adapter's
        // remembered selectedPosition is passed back to selectItem.
        if (n == 1 && array2.length > 0 && MyApp.hasStoragePermissions(this.getContext())) {
            this.adapter.selectItem(this.adapter.selectedPosition);
        }
    }

    /**
     * Restarts the list for sort key s: empties the shared list and counters, bumps sortGeneration
     * and loads page 0 in refresh mode. loading is set true so ScrollListener cannot start a page
     * for the old sort while this request runs.
     */
    public final void sortBy(final String s) {
        this.swipeRefresh.setRefreshing(true);
        MyApp.instance.videoRecords.clear();
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        this.hasMore = true;
        this.loading = true;

        MyApp.instance.recordCount = 0;
        itemOffset = 0;
        this.page = 0;
        sortGeneration++;
        new LoadWallpapersTask(this.page, true, s).execute(new String[0]);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Inserts an ad placeholder before a record whenever the running recordCount is a multiple of
     * the threshold, except before a page's first record. With threshold 5 from count 0, a
     * 20-record page gets placeholders before records 6, 11 and 16, 23 entries in all; the next
     * page starts at count 20, skips its first record, then adds one before its 6th. A threshold
     * of 0 makes the modulo throw ArithmeticException on the second record.
     */
    public final void addRecordsWithAds(ArrayList<VideoRecord> records) {
        int parseInt = Integer.parseInt(AdConfigUtils.getAdThreshold(getContext(), getResources().getString(R.string.Native_Ads)));
        // itemOffset holds the real-record count before this page, so it is 0 only for the first
        // page after a reset.
        itemOffset = MyApp.instance.recordCount;
        for (int i = 0; i < records.size(); i++) {

            // an ad placeholder is inserted after every parseInt records
            if (i != 0) {
                if (MyApp.instance.recordCount % parseInt == 0) {
                    VideoRecord videoRecordAdItem = new VideoRecord();
                    videoRecordAdItem.setAdItem(true);
                    MyApp.instance.videoRecords.add(videoRecordAdItem);
                }
            }
            MyApp.instance.recordCount++;
            VideoRecord videoRecord = records.get(i);
            MyApp.instance.videoRecords.add(videoRecord);
        }
    }

    /**
     * Loads one page in the background. The generation is captured at construction, so a page
     * started before a later sortBy is ignored when it finishes.
     */
    public final class LoadWallpapersTask extends AsyncTask {
        public int page;
        public String response;
        public Boolean refresh;
        public String sortKey;
        public int limit;
        public ArrayList<VideoRecord> records;
        public boolean adsOff;
        public final int generation = sortGeneration;

        public LoadWallpapersTask(final int page, final Boolean refresh, final String sortKey) {
            this.page = page;
            // Page size 20; the request offset is limit times page, so page 2 asks from offset 40.
            this.limit = 20;
            this.refresh = refresh;

            this.sortKey = sortKey;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            if (this.refresh) {
                LiveFragment.this.swipeRefresh.setRefreshing(true);
                return;
            }
            LiveFragment.this.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public final Object doInBackground(final Object[] array) {
            this.response = ApiClient.postData(LiveFragment.this.getContext(), AppConstants.videoLiveApi + "?sortOn=" + this.sortKey + "&offset=" + this.limit * this.page + "&limit=" + this.limit + "&sortType=desc&version=16.3");

            String s;
            try {
                // The reply's sucess field must be the string true; any other value ends paging by
                // clearing hasMore, and a reply that fails to parse leaves records null so nothing
                // is appended.
                if (new JSONObject(this.response).getString("sucess").equals("true")) {
                    LiveFragment.this.loading = true;
                    final Gson gsonParser = new Gson();
                    final Videowallpaper videowallpaper = (Videowallpaper) gsonParser.fromJson(this.response, new VideowallpaperTypeToken().getType());
                    // With ads off, records are appended as they are. With ads on, they go through
                    // addRecordsWithAds so placeholders are inserted. Both happen in onPostExecute.
                    this.adsOff = AdConfigUtils.getEnabledAdUnitId(LiveFragment.this.getContext(), LiveFragment.this.getResources().getString(R.string.Native_Ads))
                            .equals("");
                    this.records = new ArrayList<>(videowallpaper.getRecords());
                    try {
                        // A gift in the reply is wrapped as a type 2 ModelGift and passed to
                        // MainActivity; any exception there is swallowed so the page's records
                        // still apply.
                        if (videowallpaper.getGift() != null) {
                            final ModelGift modelGift = new ModelGift();
                            modelGift.setType(2);
                            modelGift.setVideowallpaper(videowallpaper.getGift());
                            ((MainActivity) LiveFragment.this.getActivity()).showGiftAd(modelGift);
                        }
                    } catch (Exception ex) {
                    }
                } else {
                    LiveFragment.this.loading = false;
                    LiveFragment.this.hasMore = false;
                }
                // The return value only marks success (the string null) or failure (null);
                // onPostExecute does not use it.
                s = "null";
            } catch (Exception ex2) {
                ex2.printStackTrace();
                s = null;
            }
            return s;
        }

        @Override
        public final void onPostExecute(final Object o) {
            final String s = (String) o;
            if (this.refresh) {
                LiveFragment.this.swipeRefresh.setRefreshing(false);
            } else {
                LiveFragment.this.progressBar.setVisibility(View.GONE);
            }
            LiveFragment.this.loading = false;
            final int before = MyApp.instance.videoRecords.size();
            // Both checks must pass: a newer sort generation or a failed request leaves the list
            // untouched, though the indicator and loading flag are still reset above.
            if (this.generation == sortGeneration && this.records != null) {
                if (this.adsOff) {
                    MyApp.instance.videoRecords.addAll(this.records);
                } else {
                    addRecordsWithAds(this.records);
                }
            }
            // An offset of 0 redraws the whole list. Otherwise only the rows this page added are
            // inserted.
            if (itemOffset == 0) {
                if (LiveFragment.this.adapter != null) {
                    LiveFragment.this.adapter.notifyDataSetChanged();
                }
            } else {
                LiveFragment.this.adapter.notifyItemRangeInserted(before, MyApp.instance.videoRecords.size() - before);
            }
        }
    }
}

/*
 * A three-column wallpaper grid fragment pages records from the wallpaper API into the app-wide
 * list MyApp.instance.wallpaperRecords. When a native ad unit is configured, it also interleaves
 * full-width ad placeholder rows. onCreateView builds the grid and starts a batch native ad load.
 * reloadWallpapers, RefreshListener and LoadMoreScrollListener each start a LoadWallpapersTask,
 * which fetches a page off the main thread and merges it in onPostExecute. The reset paths set
 * page, counterM and firstNewIndex back to zero and hasMore back to true before requesting page 0.
 */
package app.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.gson.Gson;

import app.ads.AdConfigUtils;
import app.adapter.WallpaperAdapter2;
import app.listeners.NativeAdLoadedListener;
import app.wallpaper.ApiClient;
import app.wallpaper.AppConstants;

import com.syteto.videophotocollage.Activity.MainActivity;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.ModelGift;
import com.syteto.videophotocollage.Package.Wallpaper;
import com.syteto.videophotocollage.Package.WallpaperRecord;
import com.syteto.videophotocollage.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class AdCache extends Fragment {
    /**
     * Static list of NativeAd objects that outlives any one fragment instance; onCreateView
     * destroys each one and clears the list before every new batch request.
     */
    public static ArrayList<NativeAd> wallpapers = new ArrayList<>();
    public WallpaperAdapter2 adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public GridLayoutManager layoutManager;
    public ProgressBar progressBar;
    /**
     * Zero-based page index; the request offset is page times the task's page size of 20, so page
     * 2 asks for offset 40.
     */
    public int page = 0;
    /**
     * Cleared when the API reply is not a success; LoadMoreScrollListener stops requesting pages
     * while it is false, and both reset paths set it back to true.
     */
    public boolean hasMore = true;
    /**
     * Set by the scroll listener before it starts a task and cleared in onPostExecute, so two
     * next-page loads cannot overlap.
     */
    public boolean loading = false;
    public String sortOn;
    /** Bumped by each sort tab; a page loaded for an older value is dropped. */
    private int sortGeneration = 0;

    /**
     * Reset to false before each native ad batch request.
     */
    public boolean adLoaded = false;
    /**
     * Value of counterM when the latest appendRecords call began. Zero means the list was rebuilt
     * from the start or the no-ad path ran, so onPostExecute refreshes the whole adapter instead
     * of announcing a range insert.
     */
    public int firstNewIndex = 0;

    /**
     * Restarts the grid for a new sort. It empties the shared list, resets the paging counters and
     * bumps sortGeneration, so a task still in flight for the old sort drops its result. It then
     * requests page 0 as a refresh, so the swipe spinner shows rather than the bottom progress
     * bar.
     */
    public final void reloadWallpapers(String sortOn) {
        refreshLayout.setRefreshing(true);
        MyApp.instance.wallpaperRecords.clear();
        WallpaperAdapter2 adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        hasMore = true;
        page = 0;
        MyApp.instance.counterM = 0;
        firstNewIndex = 0;
        sortGeneration++;
        // The task copies sortGeneration when it is constructed, so it has to be created after the
        // increment above.
        new LoadWallpapersTask(page, Boolean.TRUE, sortOn).execute(new String[0]);
    }

    /**
     * Appends records to the shared list. A placeholder is added before a record whenever
     * counterM, the running count of real items across pages, is a positive multiple of the
     * threshold. With a threshold of 5, counterM at 3 and a 4-record batch, the result is records
     * at counts 3 and 4, then a placeholder, then records 5 and 6.
     */
    public final void appendRecords(ArrayList<WallpaperRecord> records) {
        // A non-numeric threshold throws NumberFormatException. A zero threshold makes the modulo
        // below throw once a batch has a second record. onPostExecute catches both and prints
        // them, and that page is dropped.
        int count = Integer.parseInt(AdConfigUtils.getAdThreshold(getContext(), getResources().getString(R.string.Native_Ads)));
        firstNewIndex = MyApp.instance.counterM;
        // Because of the i != 0 test, the first record of a batch never gets a placeholder before
        // it, even when counterM is already a multiple of the threshold.
        for (int i = 0; i < records.size(); i++) {
            // An ad placeholder goes in after every "count" records.
            if (i != 0 && MyApp.instance.counterM % count == 0) {
                WallpaperRecord record2 = new WallpaperRecord();
                record2.setAdItem(true);
                MyApp.instance.wallpaperRecords.add(record2);
            }
            MyApp.instance.counterM++;
            WallpaperRecord record = records.get(i);
            MyApp.instance.wallpaperRecords.add(record);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_wallpapers, container, false);
        refreshLayout = view.findViewById(R.id.swiperefresh);
        progressBar = view.findViewById(R.id.pb_processing);
        recyclerView = view.findViewById(R.id.rv_wallpaper);
        recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 3);
        // Ad items span the whole row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public final int getSpanSize(int i) {
                // Positions past the end of the shared list get one span instead of triggering an
                // IndexOutOfBoundsException.
                return Boolean.valueOf(i < MyApp.instance.wallpaperRecords.size()).booleanValue()
                        && MyApp.instance.wallpaperRecords.get(i).isAdItem()
                        ? 3
                        : 1;
            }
        });
        // An empty ad unit id turns off native ad loading here, and it also turns off placeholder
        // interleaving in onPostExecute.
        if (!AdConfigUtils.getEnabledAdUnitId(getContext(), getResources().getString(R.string.Native_Ads)).equals("")) {
            String adUnitId = AdConfigUtils.getEnabledAdUnitId(getContext(), getResources().getString(R.string.Native_Ads));
            if (!adUnitId.equals("")) {
                adLoaded = false;
                // Old ads are destroyed before the list is cleared so their resources are released
                // whenever the view is recreated.
                for (NativeAd ad : wallpapers) {
                    ad.destroy();
                }
                wallpapers.clear();
                com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(getContext(), adUnitId);
                // Each loaded ad is handed to NativeAdLoadedListener, which is given this
                // fragment.
                builder.forNativeAd(new NativeAdLoadedListener(this));
                VideoOptions.Builder adOptionsBuilder = new VideoOptions.Builder();
                adOptionsBuilder.setStartMuted(true);
                VideoOptions videoOptions = adOptionsBuilder.build();
                builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
                // NativeAdListener2 ignores load failures. A failed batch is not reported, and
                // placeholder rows are still inserted.
                builder.withAdListener(new NativeAdListener2());
                com.google.android.gms.ads.AdLoader build = builder.build();
                AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                // loadAds asks for up to this many ads in one batch; the count comes from config
                // and must parse as an integer.
                int count = Integer.parseInt(AdConfigUtils.getAdCounter(getContext(), getResources().getString(R.string.Native_Ads)));
                build.loadAds(adRequest, count);
            }
        }
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
        return view;
    }

    /**
     * Fetches one page off the main thread and merges it into the shared list on the main thread.
     * generation holds sortGeneration as it was at construction, so onPostExecute can tell whether
     * the sort changed in the meantime.
     */
    public final class LoadWallpapersTask extends AsyncTask {
        public String response;
        public int page;
        public int pageSize;
        public Boolean refreshing;
        public String sortOn;
        public Wallpaper wallpaper;
        public final int generation = sortGeneration;

        public LoadWallpapersTask(int page2, Boolean refreshing2, String sortOn2) {
            this.page = page2;
            // Fixed page size of 20 records per request.
            this.pageSize = 20;
            this.refreshing = refreshing2;
            this.sortOn = sortOn2;
        }

        @Override
        public final Object doInBackground(Object[] params) {
            // Blocking POST with the sort field, offset and limit in the query string; page 1
            // gives offset=20 and limit=20. A null sortOn is sent as the text "null".
            this.response = ApiClient.postData(AdCache.this.getContext(), AppConstants.wallpaperApi + "?sortOn=" + this.sortOn + "&offset=" + (this.page * this.pageSize) + "&limit=" + this.pageSize + "&sortType=desc&version=16.3");
            String message = null;
            try {
                // Success is read from the reply's "sucess" string field. A JSON error is caught
                // below and leaves wallpaper null, so nothing is merged.
                if (new JSONObject(this.response).getString("sucess").equals("true")) {
                    AdCache.this.loading = true;
                    // Parsed with WallpaperTypeToken into a Wallpaper holding the page's records
                    // and an optional gift.
                    Wallpaper wallpaper = (Wallpaper) new Gson().fromJson(this.response, new WallpaperTypeToken().getType());
                    // The records are added to the shared list in onPostExecute.
                    this.wallpaper = wallpaper;
                    try {
                        // A gift is wrapped as type 0 and passed to the hosting MainActivity from
                        // this background thread. Any exception, including a failed cast, is
                        // swallowed so the page still loads.
                        if (wallpaper.getGift() != null) {
                            ModelGift modelGift = new ModelGift();
                            modelGift.setType(0);
                            modelGift.setWallpaper(wallpaper.getGift());
                            ((MainActivity) AdCache.this.getActivity()).showGiftAd(modelGift);
                        }
                    } catch (Exception e2) {
                    }
                } else {
                    // A non-success reply ends paging until a reset sets hasMore again.
                    AdCache.this.loading = false;
                    AdCache.this.hasMore = false;
                }
                // onPostExecute ignores the return value; it is "null" after a readable reply and
                // null after an exception.
                message = "null";
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            return message;
        }

        @Override
        public final void onPostExecute(Object obj) {
            // Hides whichever indicator onPreExecute showed.
            if (this.refreshing) {
                AdCache.this.refreshLayout.setRefreshing(false);
            } else {
                AdCache.this.progressBar.setVisibility(View.GONE);
            }
            AdCache.this.loading = false;
            // Size before merging, used as the start of the inserted range.
            final int before = MyApp.instance.wallpaperRecords.size();
            // A stale generation, a failed request or missing records leaves the list untouched,
            // but the adapter is still notified below.
            if (this.generation == sortGeneration && this.wallpaper != null && this.wallpaper.getRecords() != null) {
                try {
                    if (AdConfigUtils.getEnabledAdUnitId(AdCache.this.getContext(), AdCache.this.getResources().getString(R.string.Native_Ads)).equals("")) {
                        // The "activity" item with id -1 leads the first page here too, as MainActivity
                        // puts it first with or without ads.
                        if (AppConstants.showEdit && MyApp.instance.wallpaperRecords.size() == 0) {
                            // Added only when the list is empty, so only the first page after a
                            // reset gets it.
                            WallpaperRecord editItem = new WallpaperRecord();
                            editItem.setId("-1");
                            editItem.setType("activity");
                            MyApp.instance.wallpaperRecords.add(editItem);
                        }
                        MyApp.instance.wallpaperRecords.addAll(this.wallpaper.getRecords());
                    } else {
                        ArrayList<WallpaperRecord> newItems = new ArrayList<>();
                        try {
                            // Here the activity item passes through appendRecords and counts
                            // toward counterM like a real record.
                            if (AppConstants.showEdit) {
                                WallpaperRecord record2 = new WallpaperRecord();
                                record2.setId("-1");
                                record2.setAdItem(false);
                                record2.setType("activity");
                                if (MyApp.instance.wallpaperRecords != null && MyApp.instance.wallpaperRecords.size() == 0) {
                                    newItems.add(record2);
                                }
                            }
                        } catch (Exception e) {
                        }
                        newItems.addAll(this.wallpaper.getRecords());
                        appendRecords(newItems);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // firstNewIndex is zero on the first batch after a reset and after the no-ad path, so
            // the whole adapter is refreshed. Otherwise only the appended range, placeholders
            // included, is announced.
            if (AdCache.this.firstNewIndex == 0) {
                if (AdCache.this.adapter != null) {
                    AdCache.this.adapter.notifyDataSetChanged();
                }
            } else {
                // With 23 items before and a merge of 20 records plus one placeholder, positions
                // 23 through 43 are announced as inserted.
                AdCache.this.adapter.notifyItemRangeInserted(before, MyApp.instance.wallpaperRecords.size() - before);
            }
        }

        /**
         * A refresh load shows the swipe spinner; a next-page load shows the bottom progress bar.
         */
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            if (this.refreshing) {
                AdCache.this.refreshLayout.setRefreshing(true);
            } else {
                AdCache.this.progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Request code 1 with storage access now granted repeats the wallpaper click that the adapter
     * recorded at selectedPosition.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && grantResults.length > 0 && MyApp.hasStoragePermissions(getContext())) {
            this.adapter.onWallpaperClick(this.adapter.selectedPosition);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

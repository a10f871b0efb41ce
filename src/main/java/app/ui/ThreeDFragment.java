/*
 * Shows the 3D wallpapers in a three-column grid backed by the application-wide
 * MyApp.instance.threedRecords list, which this fragment grows in place and empties on a sort
 * change. LoadTask fetches one page off the main thread. On the main thread it then appends the
 * records, optionally with ad placeholder rows and a leading edit tile, and tells the adapter
 * exactly what changed. A generation counter lets sortBy discard pages that were still loading for
 * an older order. Native ads load into a static list shared by every instance.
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
import com.syteto.videophotocollage.Activity.MainActivity;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.ModelGift;
import com.syteto.videophotocollage.Package.ThreedRecord;
import com.syteto.videophotocollage.Package.ThreedWallpaper;
import com.syteto.videophotocollage.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ThreeDAdapter;
import app.ads.AdConfigUtils;
import app.wallpaper.ApiClient;
import app.wallpaper.AppConstants;

/**
 * The 3D tab: a grid over the shared MyApp.instance.threedRecords. MainActivity loads the first
 * page and calls showRecords; this fragment loads the next pages on scroll (PaginationScrollListener),
 * reloads on pull-to-refresh (com.applovin.exoplayer2.a.d0_2) and on a sort tab (sortBy), and
 * mixes native-ad rows in when they are enabled, like the Home and Live tabs.
 */
public class ThreeDFragment extends Fragment {
    /**
     * Static, so loaded ads outlive this fragment and are shared by every instance; loadNativeAds
     * destroys and clears them before each new batch.
     */
    public static ArrayList<NativeAd> nativeAds = new ArrayList<>();
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressBar progressBar;
    public ThreeDAdapter adapter;
    /**
     * Set by sortBy before a load and cleared only in onPostExecute of a page from the current
     * generation.
     */
    public boolean isLoading = false;
    /**
     * Takes the server's answer only when the response parsed as JSON; otherwise it keeps its last
     * value.
     */
    public boolean hasMore = true;
    public boolean adLoaded = false;
    /**
     * Page index that LoadTask turns into an offset; sortBy resets it to 0.
     */
    public int page = 0;
    /** List size before the last page was added; 0 means the whole list was rebuilt. */
    public int loadedCount = 0;
    public String sortOrder;
    /** Bumped by each sort tab; a page loaded for an older value is dropped. */
    private int sortGeneration = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_wallpapers, container, false);
        recyclerView = view.findViewById(R.id.rv_wallpaper);
        // Tells RecyclerView that adapter changes do not change the view's own size, so inserts
        // need no relayout of the parent.
        recyclerView.setHasFixedSize(true);
        progressBar = view.findViewById(R.id.pb_processing);
        swipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        // ad rows span the whole row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                ArrayList<ThreedRecord> records = MyApp.instance.threedRecords;
                // Positions past the end of the list, for example after a sort cleared it, get a
                // single cell instead of an index error.
                return position < records.size() && records.get(position).isAdItem() ? 3 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setOnRefreshListener(new com.applovin.exoplayer2.a.d0_2(this, 2));
        recyclerView.addOnScrollListener(new PaginationScrollListener(this));
        // An empty unit id means native ads are off, so none are requested and no ad rows are
        // added later.
        String unitId = AdConfigUtils.getEnabledAdUnitId(getContext(), getString(R.string.Native_Ads));
        if (!unitId.equals("")) {
            loadNativeAds(unitId);
        }
        // If MainActivity's first page arrived before this view existed, the grid is built here
        // from the shared list; otherwise showRecords or the first LoadTask builds it.
        if (!MyApp.instance.threedRecords.isEmpty()) {
            setupAdapter(MyApp.instance.threedRecords);
        }
        return view;
    }

    private void loadNativeAds(String unitId) {
        // Old ads are released before the list is emptied, so only the new batch remains.
        for (NativeAd ad : nativeAds) {
            ad.destroy();
        }
        nativeAds.clear();
        // Reset so that the first ad of the new batch again refreshes the first ad row.
        adLoaded = false;
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        // Requests as many ads as the configured counter gives. Both the counter and the threshold
        // are strings that must parse as integers.
        new com.google.android.gms.ads.AdLoader.Builder(getContext(), unitId)
                .forNativeAd(this::onNativeAdLoaded)
                .withAdListener(new AdLoadCallback())
                .withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
                .build()
                .loadAds(new AdRequest.Builder().build(), Integer.parseInt(AdConfigUtils.getAdCounter(getContext(), getString(R.string.Native_Ads))));
    }

    /** Every ad joins the list the ad rows show; the first one redraws the first ad row. */
    private void onNativeAdLoaded(NativeAd ad) {
        nativeAds.add(ad);
        // Skipped while detached, because the config lookup needs a context; the ad is still kept
        // in nativeAds.
        if (!adLoaded && getContext() != null) {
            adLoaded = true;
            int threshold = Integer.parseInt(AdConfigUtils.getAdThreshold(getContext(), getString(R.string.Native_Ads)));
            // The first ad row sits at index threshold. With threshold 6 and a count starting at
            // 0, records fill indices 0 to 5 and the placeholder lands at 6; the edit tile is
            // counted too, so it stays at 6.
            if (adapter != null && MyApp.instance.threedRecords.size() > threshold) {
                adapter.notifyItemChanged(threshold);
            }
        }
    }

    /** MainActivity's first page is ready. */
    public final void showRecords(ArrayList<ThreedRecord> records) {
        // Before onCreateView there is no view, so the call is ignored; onCreateView then builds
        // the grid from the shared list.
        if (recyclerView != null) {
            setupAdapter(records);
        }
    }

    public final void setupAdapter(ArrayList<ThreedRecord> records) {
        // Each call replaces any earlier adapter with a new one over the given list.
        adapter = new ThreeDAdapter(getActivity(), records);
        recyclerView.setAdapter(adapter);
    }

    /** A sort tab: the list again from page 0, ordered by sortOn (updatedOn, Random or downloadCount). */
    public final void sortBy(String sortOn) {
        // The shared list is emptied and the adapter is told at once, so the grid never reads
        // records that are gone.
        swipeRefreshLayout.setRefreshing(true);
        MyApp.instance.threedRecords.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        hasMore = true;
        isLoading = true;
        // Restarting the count restarts ad spacing. loadedCount 0 makes the next onPostExecute
        // redraw the whole list and add the edit tile again.
        MyApp.instance.threedItemCount = 0;
        loadedCount = 0;
        page = 0;
        sortOrder = sortOn;
        // A LoadTask still running holds the old generation and will drop its page.
        sortGeneration++;
        // Passing refresh as true makes the task use the swipe spinner instead of the progress
        // bar.
        new LoadTask(page, Boolean.TRUE, sortOn).execute();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 with storage access now granted clicks the item at
        // adapter.selectedPosition again.
        if (requestCode == 1 && grantResults.length > 0 && MyApp.hasStoragePermissions(getContext()) && adapter != null) {
            adapter.onItemClick(adapter.selectedPosition);
        }
    }

    /** Adds a page, with an ad row after every threshold records counted across pages (MyApp.threedItemCount, which MainActivity starts). */
    public final void addRecordsWithAds(List<ThreedRecord> records) {
        int threshold = Integer.parseInt(AdConfigUtils.getAdThreshold(getContext(), getString(R.string.Native_Ads)));
        for (int i = 0; i < records.size(); i++) {
            // The first record of a page never gets an ad before it, even when a multiple of
            // threshold falls on a page boundary. With threshold 6 and count 0, the ad goes in
            // before the seventh record.
            if (i != 0 && MyApp.instance.threedItemCount % threshold == 0) {
                ThreedRecord adItem = new ThreedRecord();
                adItem.setAdItem(true);
                MyApp.instance.threedRecords.add(adItem);
            }
            // Only real records are counted, not placeholders, so spacing is measured in records
            // across pages.
            MyApp.instance.threedItemCount++;
            MyApp.instance.threedRecords.add(records.get(i));
        }
    }

    /** One page of 20 records at offset 20 * page. */
    public final class LoadTask extends AsyncTask<String, Void, Void> {
        public final int page;
        public final Boolean refresh;
        public final String sortKey;
        public final int limit = 20;
        /**
         * Read when the task is created on the main thread, not when it finishes.
         */
        public final int generation = sortGeneration;
        /**
         * Stays null if the response is not JSON, which leaves hasMore unchanged.
         */
        public Boolean more;
        public ThreedWallpaper wallpaper;

        public LoadTask(int page, Boolean refresh, String sortKey) {
            this.page = page;
            this.refresh = refresh;
            this.sortKey = sortKey;
        }

        @Override
        protected void onPreExecute() {
            // A refresh shows the pull-to-refresh spinner; a next-page load shows the bottom
            // progress bar instead.
            if (refresh) {
                swipeRefreshLayout.setRefreshing(true);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected Void doInBackground(String... params) {
            // Page 2 asks for offset 40 and limit 20; sortKey is appended without encoding.
            String response = ApiClient.postData(getContext(), AppConstants.wallpaperThreeDApi + "?sortOn=" + sortKey
                    + "&offset=" + limit * page + "&limit=" + limit + "&sortType=desc&version=16.3");
            try {
                // The success flag is read from the key "sucess". Any value other than "true" ends
                // paging with more set to false and no records.
                if (!new JSONObject(response).getString("sucess").equals("true")) {
                    more = false;
                    return null;
                }
                more = true;
                // If Gson throws here, more is already true but wallpaper stays null, so nothing
                // is added.
                wallpaper = new Gson().fromJson(response, new ThreedWallpaperHolder().getType());
                // A gift in the response goes to MainActivity only when this fragment is attached
                // to it; the call is made from this background thread.
                if (wallpaper.getGift() != null && getActivity() instanceof MainActivity) {
                    ModelGift gift = new ModelGift();
                    gift.setType(1);
                    gift.setThreedWallpaper(wallpaper.getGift());
                    ((MainActivity) getActivity()).showGiftAd(gift);
                }
            } catch (Exception e) {
                // Errors are only logged; onPostExecute still runs with whatever fields were set.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // A sort tab started after this task was created, so its page belongs to an order the
            // list no longer shows.
            if (generation != sortGeneration) {
                // a sort tab replaced the list while this page was loading
                if (!refresh) {
                    // The refresh spinner is left alone because the newer load owns it.
                    progressBar.setVisibility(View.GONE);
                }
                return;
            }
            if (refresh) {
                swipeRefreshLayout.setRefreshing(false);
            } else {
                progressBar.setVisibility(View.GONE);
            }
            isLoading = false;
            if (more != null) {
                hasMore = more;
            }
            // Size before this page. 0 means the list was cleared or never filled, which selects a
            // full redraw below.
            loadedCount = MyApp.instance.threedRecords.size();
            if (wallpaper != null && wallpaper.getRecords() != null) {
                // The tile is added only to an empty list and is counted in threedItemCount, so ad
                // spacing includes it.
                if (AppConstants.showEdit && loadedCount == 0) {
                    // the "Editable wallpapers" tile leads the list
                    ThreedRecord tile = new ThreedRecord();
                    tile.setId("-1");
                    tile.setType("activity");
                    MyApp.instance.threedRecords.add(tile);
                    MyApp.instance.threedItemCount++;
                }
                // With ads off, records are added as they are and threedItemCount does not
                // advance.
                if (AdConfigUtils.getEnabledAdUnitId(getContext(), getString(R.string.Native_Ads)).equals("")) {
                    MyApp.instance.threedRecords.addAll(wallpaper.getRecords());
                } else {
                    addRecordsWithAds(wallpaper.getRecords());
                }
            }
            if (adapter == null) {
                setupAdapter(MyApp.instance.threedRecords);
            } else if (loadedCount == 0) {
                // The list was rebuilt from empty, so there is no earlier range to insert into.
                adapter.notifyDataSetChanged();
            } else {
                // With 23 entries before, a page of 20 records plus 3 ad rows inserts 23 items
                // starting at index 23.
                adapter.notifyItemRangeInserted(loadedCount, MyApp.instance.threedRecords.size() - loadedCount);
            }
        }
    }
}

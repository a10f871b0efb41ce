/*
 * Displays double wallpapers in a vertical list that snaps one item at a time. Pages come from the
 * server through LoadWallpapersTask and land in the app-wide MyApp.instance.doubleRecords list.
 * Refresh and sort changes clear that list, reset offset and hasMore, and start again at page 0.
 * reloadWithSort also bumps sortGeneration, so pages still in flight for the old sort are
 * discarded. When scrolling settles, a Handler rebinds the item at the snap position every
 * animDelay milliseconds until the next scroll or view destruction stops it.
 */
package app.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.Doublewallpaper;
import com.syteto.videophotocollage.R;

import java.lang.reflect.Type;

import org.json.JSONObject;

import app.adapter.DoubleWallpaperAdapter;
import app.wallpaper.ApiClient;
import app.wallpaper.AppConstants;
import app.wallpaper.LayoutFreezable;

public class DoubleWallpaperFragment extends Fragment implements LayoutFreezable {

    public RecyclerView recyclerView;

    /**
     * Null until the first refresh or sort reload creates it over MyApp.instance.doubleRecords.
     */
    public DoubleWallpaperAdapter adapter;

    public SwipeRefreshLayout swipeRefresh;

    /**
     * Sort key sent as sortOn; DoubleRefreshListener sets it from the saved tab.
     */
    public String sortField;

    /**
     * Milliseconds between repeated rebinds of the settled item; the first rebind waits a fixed
     * 1500 ms instead.
     */
    public int animDelay = 3000;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment.
     */
    public Handler handler = new Handler();

    public Runnable animRunnable;

    public static final int DEFAULT_ANIM_POS = 0;

    /**
     * Paging state that the refresh and sort paths read and reset; offset is a page index,
     * multiplied by the page size only when the request URL is built.
     */
    public boolean loading = false;
    public int offset = 0;
    public boolean hasMore = true;
    /** Bumped by each sort tab; a page loaded for an older value is dropped. */
    private int sortGeneration = 0;

    @Override
    public final void suppressLayout() {
        if (this.recyclerView != null) {
            this.recyclerView.suppressLayout(true);
        }
    }

    /**
     * Same reset as a pull-to-refresh, except that the sort comes from the argument and
     * sortGeneration is bumped.
     */
    public final void reloadWithSort(String newSortField) {
        this.swipeRefresh.setRefreshing(true);
        MyApp.instance.doubleRecords.clear();
        RecyclerView.Adapter adapter1 = this.adapter;
        if (adapter1 != null) {
            adapter1.notifyDataSetChanged();
        } else {
            this.adapter = new DoubleWallpaperAdapter(getContext(), MyApp.instance.doubleRecords);
            this.recyclerView.setAdapter(this.adapter);
        }
        this.hasMore = true;
        this.offset = 0;
        // Must come before the task is created, because the task copies sortGeneration in its
        // field initializer.
        sortGeneration++;
        new LoadWallpapersTask(this.offset, Boolean.TRUE, newSortField).execute(new String[0]);
    }

    public final void startAnimation(final int position) {
        // Cancels any pending rebind first, so only one runnable is posted at a time; because
        // stopAnimation nulls animRunnable, a new runnable is built for this position on each
        // call.
        stopAnimation();
        if (!requireActivity().isFinishing()) {
            StringBuilder sb = new StringBuilder();
            sb.append(position);
            sb.append("");
            Log.e("start_anim_pos", sb.toString());
            if (this.animRunnable == null) {
                this.animRunnable = new Runnable() {
                    @Override
                    public final void run() {
                        if (DoubleWallpaperFragment.this.adapter != null) {
                            DoubleWallpaperFragment.this.adapter.notifyItemChanged(position);
                            // Reposts itself, so the item keeps rebinding every animDelay ms until
                            // stopAnimation removes it; once the adapter is null, the chain ends.
                            DoubleWallpaperFragment.this.handler.postDelayed(DoubleWallpaperFragment.this.animRunnable, (long) DoubleWallpaperFragment.this.animDelay);
                        }
                    }
                };
            }
            // The first rebind comes 1500 ms after scrolling settles.
            this.handler.postDelayed(this.animRunnable, 1500);
        }
    }

    public final void stopAnimation() {
        Log.e("stop_anim_pos", "stop");
        // Does nothing when no rebind is scheduled.
        if (this.handler != null && this.animRunnable != null) {
            this.handler.removeCallbacks(this.animRunnable);
            this.animRunnable = null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.activity_double_wallpaper, viewGroup, false);
        this.recyclerView = inflate.findViewById(R.id.rv_double_wallpaper);
        getContext();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.swipeRefresh = inflate.findViewById(R.id.swiperefresh);
        // Snapping moves at most one item per fling, like a pager.
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this.recyclerView);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // State 0 is SCROLL_STATE_IDLE. When scrolling settles, animation starts at the
                // position the snap helper targets for a small positive velocity. Any drag or
                // settle stops it.
                if (newState == 0) {
                    DoubleWallpaperFragment.this.startAnimation(snapHelper.findTargetSnapPosition(recyclerView.getLayoutManager(), 1, 1));
                } else {
                    DoubleWallpaperFragment.this.stopAnimation();
                }
            }

            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });
        ProgressBar progressBar = inflate.findViewById(R.id.pb_wallpaper);
        this.swipeRefresh.setOnRefreshListener(new DoubleRefreshListener(this));
        // SortScrollListener is added alongside the animation listener, so both receive scroll
        // events.
        this.recyclerView.addOnScrollListener(new SortScrollListener(this));
        return inflate;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Removes pending rebinds so none keeps reposting after the view is gone.
        stopAnimation();
        super.onDestroyView();
    }

    /**
     * Loads one page of double wallpapers; the caller supplies page and sortBy, and refreshing
     * decides whether the spinner is stopped afterwards.
     */
    public final class LoadWallpapersTask extends AsyncTask {

        public int page;
        public int pageSize;
        public String sortBy;
        public String json;
        public Boolean refreshing;
        public Doublewallpaper wallpaper;
        /**
         * Copied from the fragment when the task is constructed; onPostExecute compares it with
         * the current value to drop pages from an older sort.
         */
        public final int generation = sortGeneration;

        public LoadWallpapersTask(int page, Boolean refreshing, String sortBy) {
            this.page = page;
            this.pageSize = 20;
            this.refreshing = refreshing;
            this.sortBy = sortBy;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Object doInBackground(Object[] voidArr) {
            String[] strArr = (String[]) voidArr;
            // The offset is pageSize times page, so page 2 with 20 per page requests
            // offset=40&limit=20; results are always requested in descending order.
            this.json = ApiClient.postData(getContext(),
                    AppConstants.wallpaperDoubleApi
                            + "?sortOn=" + this.sortBy
                            + "&offset=" + (this.pageSize * this.page)
                            + "&limit=" + this.pageSize
                            + "&sortType=desc&version=16.3");
            String result;
            try {
                // The response must carry the key sucess with the value true; any other value ends
                // paging by clearing hasMore. A missing key or a null or non-JSON response throws
                // into the catch, and hasMore is left unchanged.
                if (new JSONObject(this.json).getString("sucess").equals("true")) {
                    loading = true;
                    Gson gson = new Gson();
                    Type type = new DoubleWallpaperTypeToken().getType();
                    this.wallpaper = (Doublewallpaper) gson.fromJson(this.json, type);
                } else {
                    loading = false;
                    hasMore = false;
                }
                // The returned string is only a marker; onPostExecute never reads it.
                result = "null";
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
            return result;
        }

        @Override
        public final void onPostExecute(Object obj) {
            String str = (String) obj;
            loading = false;
            // Records are added only if this task still matches the current sort generation and a
            // parsed page with records exists; otherwise only the adapter notify and the spinner
            // stop happen.
            if (this.generation == sortGeneration && this.wallpaper != null && this.wallpaper.getRecords() != null) {
                MyApp.instance.doubleRecords.addAll(this.wallpaper.getRecords());
            }
            RecyclerView.Adapter recyclerView = DoubleWallpaperFragment.this.adapter;
            if (recyclerView != null) {
                recyclerView.notifyDataSetChanged();
            }
            // Only loads started as refreshes stop the spinner.
            if (this.refreshing) {
                DoubleWallpaperFragment.this.swipeRefresh.setRefreshing(false);
            }
        }
    }
}

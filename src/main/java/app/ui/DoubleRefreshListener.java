/*
 * Pull-to-refresh handler for DoubleWallpaperFragment. It clears the shared double-wallpaper list
 * and resets paging. It then reloads the first page, sorted by the tab saved in PreferenceStore.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syteto.videophotocollage.MyApp;

import app.adapter.DoubleWallpaperAdapter;
import app.wallpaper.PreferenceStore;

public final class DoubleRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final DoubleWallpaperFragment fragment;

    @Override
    public final void onRefresh() {
        this.fragment.swipeRefresh.setRefreshing(true);
        MyApp.instance.doubleRecords.clear();
        RecyclerView.Adapter adapter = this.fragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            this.fragment.adapter = new DoubleWallpaperAdapter(this.fragment.getContext(), MyApp.instance.doubleRecords);
            this.fragment.recyclerView.setAdapter(this.fragment.adapter);
        }
        // Paging restarts from page 0, and more pages are assumed to be available.
        this.fragment.hasMore = true;
        this.fragment.offset = 0;
        this.fragment.sortField = null;
        int sortOption = PreferenceStore.getInstance(this.fragment.getContext()).getSelectedTab();
        // Tab 0 sorts by updatedOn, 1 asks for Random order and 2 sorts by downloadCount; any
        // other value leaves sortField null.
        if (sortOption == 0) {
            this.fragment.sortField = "updatedOn";
        } else if (sortOption == 1) {
            this.fragment.sortField = "Random";
        } else if (sortOption == 2) {
            this.fragment.sortField = "downloadCount";
        }
        // Passing Boolean.TRUE makes the task stop the refresh spinner when it finishes.
        this.fragment.new LoadWallpapersTask(this.fragment.offset, Boolean.TRUE, this.fragment.sortField).execute(new String[0]);
    }

    public DoubleRefreshListener(DoubleWallpaperFragment fragment) {
        this.fragment = fragment;
    }
}

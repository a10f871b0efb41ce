/*
 * Pull-to-refresh handler for AdCache. It discards the shared record list and reloads page 0,
 * using the sort chosen by the saved tab. When the fragment has no adapter yet but its
 * RecyclerView exists, it creates the grid adapter over the shared list and attaches it.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.WallpaperAdapter2;
import app.wallpaper.PreferenceStore;

import com.syteto.videophotocollage.MyApp;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AdCache fragment;

    public RefreshListener(AdCache fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        MyApp.instance.wallpaperRecords.clear();
        RecyclerView.Adapter adapter = this.fragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else if (this.fragment.recyclerView != null) {
            this.fragment.adapter = new WallpaperAdapter2(this.fragment.getActivity(), MyApp.instance.wallpaperRecords);
            this.fragment.recyclerView.setAdapter(this.fragment.adapter);
        }
        // The spinner is set on directly so it stays visible while the load runs; onPostExecute
        // turns it off.
        this.fragment.refreshLayout.setRefreshing(true);
        AdCache adCache = this.fragment;
        adCache.hasMore = true;
        adCache.page = 0;
        // counterM and firstNewIndex return to zero, so ad placeholders restart from the first
        // record and the first page triggers a full adapter refresh.
        MyApp.instance.counterM = 0;
        AdCache adCache2 = this.fragment;
        adCache2.firstNewIndex = 0;
        adCache2.sortOn = null;
        // Unlike reloadWallpapers, this leaves sortGeneration unchanged, so a task already in
        // flight can still merge its page.
        int sortType = PreferenceStore.getInstance(this.fragment.getContext()).getSelectedTab();
        if (sortType == 0) {
            this.fragment.sortOn = "updatedOn";
        } else if (sortType == 1) {
            this.fragment.sortOn = "Random";
        } else if (sortType == 2) {
            this.fragment.sortOn = "downloadCount";
        }
        AdCache adCache3 = this.fragment;
        adCache3.new LoadWallpapersTask(adCache3.page, Boolean.TRUE, adCache3.sortOn).execute(new String[0]);
    }
}

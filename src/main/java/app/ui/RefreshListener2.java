/*
 * Swipe-to-refresh handler for LiveFragment: clears the shared record list and resets paging
 * state, then reloads page 0 in refresh mode using the sort key of the currently selected tab.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.wallpaper.PreferenceStore;

import com.syteto.videophotocollage.MyApp;

public final class RefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    public final LiveFragment fragment;

    @Override
    public final void onRefresh() {
        MyApp.instance.videoRecords.clear();
        if (this.fragment.adapter != null) {
            this.fragment.adapter.notifyDataSetChanged();
        }
        this.fragment.swipeRefresh.setRefreshing(true);
        this.fragment.hasMore = true;
        this.fragment.page = 0;
        this.fragment.itemOffset = 0;
        MyApp.instance.recordCount = 0;
        this.fragment.sortOn = null;
        // Tabs 0, 1 and 2 map to updatedOn, Random and downloadCount; any other value leaves
        // sortOn null, which is sent as the text null in the query.
        final int e = PreferenceStore.getInstance(this.fragment.getContext()).getSelectedTab();
        if (e == 0) {
            this.fragment.sortOn = "updatedOn";
        } else if (e == 1) {
            this.fragment.sortOn = "Random";
        } else if (e == 2) {
            this.fragment.sortOn = "downloadCount";
        }
        LiveFragment video = this.fragment;
        video.new LoadWallpapersTask(video.page, true, video.sortOn).execute(new String[0]);
    }

    public RefreshListener2(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }
}

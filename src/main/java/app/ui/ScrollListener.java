/*
 * Infinite-scroll trigger for LiveFragment: when scrolling reaches the end of the grid it requests
 * the next page, unless another load, a refresh or the end of data blocks it.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.PreferenceStore;

public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final LiveFragment fragment;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        int visibleCount = gridLayoutManager.getChildCount();
        int itemCount = gridLayoutManager.getItemCount();
        // load the next page once the end of the list is reached
        if (gridLayoutManager.findFirstVisibleItemPosition() + visibleCount >= itemCount) {
            LiveFragment values = this.fragment;
            if (values.hasMore && !values.loading && !values.swipeRefresh.isRefreshing()) {
                // loading is set before the task starts so further scroll events cannot start the
                // same page twice; page is increased first so the task asks for offset 20 times
                // the new page.
                values.loading = true;
                values.page++;
                this.fragment.sortOn = null;
                int e = PreferenceStore.getInstance(this.fragment.getContext()).getSelectedTab();
                if (e == 0) {
                    this.fragment.sortOn = "updatedOn";
                } else if (e == 1) {
                    this.fragment.sortOn = "Random";
                } else if (e == 2) {
                    this.fragment.sortOn = "downloadCount";
                }
                LiveFragment video = this.fragment;
                video.new LoadWallpapersTask(video.page, false, video.sortOn).execute(new String[0]);
            }
        }
    }

    public ScrollListener(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }
}

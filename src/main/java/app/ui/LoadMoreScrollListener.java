/*
 * Next-page trigger for AdCache. When a scroll state change finds the last item on screen, it
 * advances the page, maps the saved tab to a sort field and starts a LoadWallpapersTask that is
 * not a refresh.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.PreferenceStore;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final AdCache fragment;

    public LoadMoreScrollListener(AdCache fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // The last item counts as reached when the visible child count plus the first visible
        // position reaches the item count. With 12 items visible from position 30 in a list of 42,
        // 12 + 30 = 42 triggers a load.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        // Load the next page once the end of the list is reached.
        if (gridLayoutManager.getChildCount() + gridLayoutManager.findFirstVisibleItemPosition() >= gridLayoutManager.getItemCount()) {
            // Skipped after the last page, while a load runs, or while the refresh spinner shows.
            if (this.fragment.hasMore && !this.fragment.loading && !this.fragment.refreshLayout.isRefreshing()) {
                // loading is set before the task starts so later scroll events cannot queue a
                // second page.
                this.fragment.loading = true;
                this.fragment.page++;
                this.fragment.sortOn = null;
                // Tabs 0, 1 and 2 map to the three sort fields. Any other tab value leaves sortOn
                // null.
                int sortType = PreferenceStore.getInstance(this.fragment.getContext()).getSelectedTab();
                if (sortType == 0) {
                    this.fragment.sortOn = "updatedOn";
                } else if (sortType == 1) {
                    this.fragment.sortOn = "Random";
                } else if (sortType == 2) {
                    this.fragment.sortOn = "downloadCount";
                }
                AdCache adCache = this.fragment;
                adCache.new LoadWallpapersTask(adCache.page, Boolean.FALSE, adCache.sortOn).execute(new String[0]);
            }
        }
    }
}

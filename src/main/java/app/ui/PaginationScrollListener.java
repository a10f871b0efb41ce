/*
 * Endless-scroll listener for ThreeDFragment's grid. On each scroll-state change it checks whether
 * the end of the loaded items is on screen. If so, and no load, refresh or end of data blocks it,
 * it advances the fragment's page, picks the sort order that matches the selected tab, and starts
 * a LoadTask. It writes isLoading, page and sortOrder directly on the fragment.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.PreferenceStore;

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final ThreeDFragment fragment;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Holds getChildCount(), the number of child views currently laid out; added to the first
        // visible position, it tells whether the last item is in view.
        int lastVisibleItemPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).getChildCount();
        int totalItemCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getItemCount();
        int firstVisibleItemPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // Example: first visible 20, 8 children, 28 items gives 20 + 8 >= 28, so the next page is
        // requested; with 40 items nothing happens.
        if (firstVisibleItemPosition + lastVisibleItemPosition >= totalItemCount) {
            ThreeDFragment threeDFragment = this.fragment;
            // Skipped when the server reported no more pages, a page load is in flight, or a
            // pull-to-refresh is running, so repeated scroll events cannot start duplicate loads.
            if (threeDFragment.hasMore && !threeDFragment.isLoading && !threeDFragment.swipeRefreshLayout.isRefreshing()) {
                // Set before the task starts so the next scroll event is blocked until the load
                // finishes.
                threeDFragment.isLoading = true;
                threeDFragment.page++;
                // Reset so that a selected tab other than 0, 1 or 2 leaves sortOrder null.
                threeDFragment.sortOrder = null;
                int sortMode = PreferenceStore.getInstance(this.fragment.getContext()).getSelectedTab();
                if (sortMode == 0) {
                    this.fragment.sortOrder = "updatedOn";
                } else if (sortMode == 1) {
                    this.fragment.sortOrder = "Random";
                } else if (sortMode == 2) {
                    this.fragment.sortOrder = "downloadCount";
                }
                ThreeDFragment threeDFragment2 = this.fragment;
                int i = threeDFragment2.page;
                // page was already incremented above, so this requests the page after the last
                // loaded one.
                threeDFragment2.new LoadTask(i, Boolean.FALSE, this.fragment.sortOrder).execute(new String[0]);
            }
        }
    }

    public PaginationScrollListener(ThreeDFragment fragment) {
        this.fragment = fragment;
    }
}

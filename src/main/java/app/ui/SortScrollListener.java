/*
 * Next-page trigger for DoubleWallpaperFragment. On a scroll state change, while more pages remain
 * and none is loading, it increments offset, maps the saved tab to a sort field and starts a load
 * that is not a refresh.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.PreferenceStore;

public final class SortScrollListener extends RecyclerView.OnScrollListener {
    public final DoubleWallpaperFragment fragment;

    public SortScrollListener(DoubleWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        DoubleWallpaperFragment fragment = this.fragment;
        // Unlike LoadMoreScrollListener there is no end-of-list test, so any scroll state change
        // can start the next load.
        if (!fragment.hasMore) {
            return;
        }
        if (!fragment.loading) {
            fragment.loading = true;
            fragment.offset++;
            fragment.sortField = null;
            // Tabs 0, 1 and 2 pick the sort field; any other value leaves sortField null.
            int sortType = PreferenceStore.getInstance(fragment.getContext()).getSelectedTab();
            if (sortType == 0) {
                this.fragment.sortField = "updatedOn";
            } else if (sortType == 1) {
                this.fragment.sortField = "Random";
            } else if (sortType == 2) {
                this.fragment.sortField = "downloadCount";
            }
            DoubleWallpaperFragment fragment2 = this.fragment;
            fragment2.new LoadWallpapersTask(fragment2.offset, Boolean.FALSE, fragment2.sortField).execute(new String[0]);
        }
    }
}

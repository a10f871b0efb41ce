/*
 * Gson TypeToken subclass that captures Categories so the generic type survives erasure.
 */
package com.syteto.videophotocollage.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syteto.videophotocollage.MyApp;

/**
 * Swipe-to-refresh handler for a CategoryListActivity. It clears the cached records for the active
 * mode (3D or wallpaper) and refreshes that mode's adapter if one exists. It then resets the
 * paging and counter state and starts a fresh load of the activity's category from page 0.
 */
public final class CategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CategoryListActivity activity;

    @Override
    public final void onRefresh() {
        activity.swipeRefresh.setRefreshing(true);

        if (activity.is3d) {
            MyApp.instance.threedRecordsExtra.clear();
        } else {
            MyApp.instance.wallpaperRecordsExtra.clear();
        }

        if (activity.is3d) {
            RecyclerView.Adapter fAdapter = activity.threedAdapter;
            if (fAdapter != null) {
                fAdapter.notifyDataSetChanged();
            }
        } else {
            RecyclerView.Adapter dAdapter = activity.wallpaperAdapter;
            if (dAdapter != null) {
                dAdapter.notifyDataSetChanged();
            }
        }

        activity.isRefresh = true;
        activity.firstNewIndex = 0;
        MyApp.instance.counterN = 0;
        MyApp.instance.counterO = 0;
        activity.hasMore = true;
        // Reset before the task is built, because LoadRecordsTask takes the page number as a
        // constructor argument.
        activity.page = 0;
        activity.new LoadRecordsTask(activity.page, activity.categoryId).execute(new String[0]);
    }

    public CategoryRefreshListener(CategoryListActivity activity) {
        this.activity = activity;
    }
}

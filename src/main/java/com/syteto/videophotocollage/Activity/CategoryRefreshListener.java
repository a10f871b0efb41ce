package com.syteto.videophotocollage.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syteto.videophotocollage.MyApp;

public final class CategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CategoryListActivity activity;

    @Override
    public final void onRefresh() {
        activity.swipeRefreshLayout.setRefreshing(true);

        if (activity.isThreed) {
            MyApp.instance.threedRecordsExtra.clear();
        } else {
            MyApp.instance.wallpaperRecordsExtra.clear();
        }

        if (activity.isThreed) {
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
        activity.loadedCount = 0;
        MyApp.instance.counterN = 0;
        MyApp.instance.counterO = 0;
        activity.isLastPage = false;
        activity.page = 0;
        activity.new CategoryLoadTask(activity.page, activity.categoryId).execute(new String[0]);
    }

    public CategoryRefreshListener(CategoryListActivity activity) {
        this.activity = activity;
    }
}

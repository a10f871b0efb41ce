/*
 * Handles pull-to-refresh on CategoryFragment. It empties the shared category list and tells the
 * adapter, creating that adapter over the list on first use. It then starts LoadCategoriesTask to
 * refill the list.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syteto.videophotocollage.MyApp;

import app.adapter.CategoryAdapter;

public final class CategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final CategoryFragment fragment;

    @Override
    public final void onRefresh() {
        this.fragment.swipeRefresh.setRefreshing(true);
        MyApp.instance.categoriesRecords.clear();
        RecyclerView.Adapter adapter = this.fragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            // The adapter wraps the shared list itself, so records the task appends later show up
            // after notifyDataSetChanged.
            this.fragment.adapter = new CategoryAdapter(this.fragment.getActivity(), MyApp.instance.categoriesRecords);
            this.fragment.recyclerView.setAdapter(this.fragment.adapter);
        }
        this.fragment.new LoadCategoriesTask().execute(new String[0]);
    }

    public CategoryRefreshListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }
}

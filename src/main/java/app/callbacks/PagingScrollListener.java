/*
 * Loads the next page of a category list when scrolling reaches the end of the grid. Once the
 * visible items reach the last item, and the activity has more pages, is not loading and is not
 * refreshing, it marks loading, increments page and starts a LoadRecordsTask for that page and
 * category.
 */
package app.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syteto.videophotocollage.Activity.CategoryListActivity;

public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final CategoryListActivity activity;

    public PagingScrollListener(CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        int v = gridLayoutManager.getChildCount();
        int j = gridLayoutManager.getItemCount();

        // Example: 6 children visible from position 14 in a list of 20 items gives 6 + 14 = 20 >=
        // 20, so the end is reached.
        if ((v + gridLayoutManager.findFirstVisibleItemPosition()) >= j) {
            CategoryListActivity categoryListActivity = this.activity;
            if (categoryListActivity.hasMore && !categoryListActivity.loading && !categoryListActivity.swipeRefresh.isRefreshing()) {
                // Setting loading before the task starts keeps repeated scroll events from
                // launching a second request for the same page.
                categoryListActivity.loading = true;
                int i1 = ++categoryListActivity.page;
                String categoryId = categoryListActivity.categoryId;
                CategoryListActivity categoryListActivity1 = this.activity;
                CategoryListActivity.LoadRecordsTask loadPageTask = categoryListActivity1.new LoadRecordsTask(i1, categoryId);
                String[] params = new String[0];
                loadPageTask.execute(params);
            }
        }
    }
}

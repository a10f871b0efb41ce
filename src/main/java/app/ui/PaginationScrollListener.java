package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.PreferenceStore;

public final class PaginationScrollListener extends RecyclerView.r_2 {
    public final ThreeDFragment fragment;

    @Override
    public final void a(RecyclerView recyclerView, int newState) {
        int lastVisibleItemPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).z();
        int totalItemCount = ((GridLayoutManager) recyclerView.getLayoutManager()).E();
        int firstVisibleItemPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).X0();
        if (firstVisibleItemPosition + lastVisibleItemPosition >= totalItemCount) {
            ThreeDFragment threeDFragment = this.fragment;
            if (threeDFragment.hasMore && !threeDFragment.isLoading && !threeDFragment.loader.isLastPage) {
                threeDFragment.isLoading = true;
                threeDFragment.page++;
                threeDFragment.sortOrder = null;
                int sortMode = PreferenceStore.get(this.fragment.getContext()).getSortMode();
                if (sortMode == 0) {
                    this.fragment.sortOrder = "updatedOn";
                } else if (sortMode == 1) {
                    this.fragment.sortOrder = "Random";
                } else if (sortMode == 2) {
                    this.fragment.sortOrder = "downloadCount";
                }
                ThreeDFragment threeDFragment2 = this.fragment;
                int i = threeDFragment2.page;
                threeDFragment2.new LoadPageTask(i, Boolean.FALSE, this.fragment.sortOrder).execute(new String[0]);
            }
        }
    }

    public PaginationScrollListener(ThreeDFragment fragment) {
        this.fragment = fragment;
    }
}

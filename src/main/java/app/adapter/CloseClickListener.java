/*
 * Click handler for search result rows: it stores the tapped view in the adapter's selectedView,
 * then passes that view to the adapter's OnCloseListener.
 */
package app.adapter;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final SearchAdapter owner;
    public CloseClickListener(SearchAdapter owner){
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {
        this.owner.selectedView = view;
        this.owner.listener.onClose(view);
    }
}

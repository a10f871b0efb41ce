/*
 * Lists category names for search results, one custom_search row per record. Each bound row gets a
 * CloseClickListener that records the tapped view in selectedView and forwards it to the
 * OnCloseListener given at construction. The record itself rides in the row's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syteto.videophotocollage.Package.CategoriesRecord;
import com.syteto.videophotocollage.R;

import java.util.ArrayList;

import app.ads.OnCloseListener;

public final class SearchAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<CategoriesRecord> items = new ArrayList<>();
    public OnCloseListener listener;
    public View selectedView;

    /**
     * context must be non-null because getSystemService is called on it; the given list is kept by
     * reference and replaces the empty default.
     */
    public SearchAdapter(Context context, ArrayList<CategoriesRecord> arrayList, OnCloseListener onCloseListener) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
        this.items = arrayList;
        this.listener = onCloseListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder viewHolder, int position) {
        SearchViewHolder searchViewHolder = (SearchViewHolder) viewHolder;
        viewHolder.itemView.setTag(this.items.get(position));
        // The title comes from the holder's adapter position, while the tag uses the bound
        // position.
        searchViewHolder.title.setText(this.items.get(viewHolder.getAdapterPosition()).getName());
        // A new listener is made on each bind, and all of them share this adapter, so the last
        // tapped view overwrites selectedView.
        viewHolder.itemView.setOnClickListener(new CloseClickListener(this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        return new SearchViewHolder(LayoutInflater.from(this.context).inflate(R.layout.custom_search, parent, false));
    }

    public final class SearchViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public SearchViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.txtSearch);
        }
    }
}

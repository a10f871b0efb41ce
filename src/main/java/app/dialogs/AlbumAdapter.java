package app.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syteto.videophotocollage.R;

import java.util.ArrayList;

import app.ui.handlers.AlbumClickListener;
import gallery.AlbumItem;

public final class AlbumAdapter extends RecyclerView.Adapter {
    public ArrayList<AlbumItem> albumList;
    public Context context;

    public AlbumAdapter(Context _context, ArrayList<AlbumItem> arrayList, int unUsed) {
        this.albumList = arrayList;
        this.context = _context;
        LayoutInflater.from(_context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating the custom album item row layout.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_album_layout, parent, false);
        return new AlbumViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Binding data to the album item row views.
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) viewHolder;
        albumViewHolder.albumNameText.setText(((AlbumItem) this.albumList.get(position)).name);
        albumViewHolder.albumNameText.setTag(position);
        // Setting a click listener to handle clicks on album items.
        albumViewHolder.albumNameText.setOnClickListener( new AlbumClickListener(this, 2));
    }

    @Override
    public int getItemCount() {
        // Getting the total number of album items.
        return this.albumList.size();
    }

    public final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public TextView albumNameText;

        public AlbumViewHolder(View view) {
            super(view);
            // Finding views from the album item row layout.
            this.albumNameText = (TextView) view.findViewById(R.id.txt_grid_albumn_name);
        }
    }
}

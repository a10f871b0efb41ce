/*
 * Shows saved favourite wallpapers in a three-column grid, read once from FavoritesDbHelper when
 * the view is created, or a no-data message when there are none. Each cell loads its thumbnail
 * with Glide from the thumbnail base URL plus the stored name. A tap goes through
 * PhotoClickListener, which records the tapped name in selectedUrl via select. openScreen(8) then
 * starts WallpaperDetailDownloadActivity with that name as full_image_url.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syteto.videophotocollage.Activity.WallpaperDetailDownloadActivity;
import com.syteto.videophotocollage.Package.Data_Like_Wallpapers;
import com.syteto.videophotocollage.R;

import java.util.ArrayList;

import app.ads.AdLoader;
import app.wallpaper.AppConstants;
import app.wallpaper.FavoritesDbHelper;

public class FavouritesFragment extends Fragment {
    public FavoritesDbHelper database;
    public RecyclerView recyclerView;
    /**
     * Snapshot of the favourites taken in onCreateView; later additions appear only when the view
     * is rebuilt.
     */
    public ArrayList<Data_Like_Wallpapers> wallpapers;
    /**
     * Holds a stored wallpaper name, not a full URL; the thumbnail base URL is prefixed only for
     * Glide.
     */
    public String selectedUrl;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.fragment_main_fav, viewGroup, false);
        this.database = new FavoritesDbHelper(getActivity());
        this.recyclerView =  inflate.findViewById(R.id.rv_double_wallpaper);
        this.recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        TextView textView =  inflate.findViewById(R.id.tv_no_data);
        this.wallpapers = this.database.getFavorites();
        // With no favourites, no adapter is set, so the grid stays empty and only the message
        // shows.
        if (this.wallpapers.size() <= 0) {
            textView.setVisibility(View.VISIBLE);
        } else {
            FavAdapter favAdapter = new FavAdapter(getActivity(), this.wallpapers);
            this.recyclerView.setAdapter(favAdapter);
            textView.setVisibility(View.GONE);
        }
        return inflate;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inner class so it can use the fragment's selectedUrl, getActivity and startActivity;
     * PhotoClickListener also hands it to the app's ad loader as its action listener.
     */
    public final class FavAdapter extends RecyclerView.Adapter implements AdLoader.AdActionListener {
        public final Context context;

        public ArrayList<Data_Like_Wallpapers> items;

        public final class FavViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;

            public FavViewHolder(View view) {
                super(view);
                this.thumbnail = view.findViewById(R.id.imv_wallpaper);
            }
        }

        public FavAdapter(Context context, ArrayList<Data_Like_Wallpapers> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new FavViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_photo, viewGroup, false));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            FavViewHolder favViewHolder = (FavViewHolder) viewHolder;
            viewHolder.itemView.setTag(this.items.get(position));
            Data_Like_Wallpapers wallpaper = (Data_Like_Wallpapers) this.items.get(position);
            // selectedUrl is a fragment-wide field, overwritten on every bind; a click sets it
            // back to the tapped cell's name (select) before openScreen reads it.
            selectedUrl = wallpaper.wallpaper_name;
            Glide.with(getActivity()).load(AppConstants.wallpaperThumbUrl + selectedUrl)
                    .placeholder(R.color.placeholder).into(favViewHolder.thumbnail);
            // The tapped cell's name, read back by select() when it is clicked.
            favViewHolder.thumbnail.setTag(selectedUrl);
            favViewHolder.thumbnail.setOnClickListener(new PhotoClickListener(this));
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        // Makes the clicked thumbnail's wallpaper the one openScreen opens.
        public final void select(View thumbnail) {
            selectedUrl = (String) thumbnail.getTag();
        }

        @Override
        public final void openScreen(int id) {

            // Only id 8, the id PhotoClickListener uses, opens the detail screen; other ids are
            // ignored.
            if (8 == id) {
                Intent intent = new Intent(getActivity(), WallpaperDetailDownloadActivity.class);
                intent.putExtra("full_image_url", selectedUrl);
                startActivity(intent);
            }

        }
    }
}

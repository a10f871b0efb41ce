/*
 * Shows the user's liked live wallpapers in a three-column grid. On view creation it reads all
 * liked videos from FavoritesDbHelper into likedWallpapers and, if any exist, hands that list to a
 * FavoriteAdapter; otherwise it only shows the no-data text. Each cell loads the item's thumbnail
 * with Glide, shows a play badge, and on tap opens the live wallpaper details screen with the
 * thumbnail and video names.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.AppConstants;
import app.wallpaper.FavoritesDbHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.syteto.videophotocollage.Package.Data_Like_Live_Wallpapers;
import com.syteto.videophotocollage.R;

import java.util.ArrayList;

public class FavoriteWallpapersFragment extends Fragment {
    /**
     * Snapshot read once per onCreateView; it is not reloaded while the view lives, so likes
     * changed elsewhere show only after the view is recreated.
     */
    public ArrayList<Data_Like_Live_Wallpapers> likedWallpapers;
    public FavoritesDbHelper favoriteStore;
    public RecyclerView recyclerView;

    /**
     * Adapter over the list passed in; it keeps that list reference, so binding and getItemCount
     * both read likedWallpapers by position.
     */
    public final class FavoriteAdapter extends RecyclerView.Adapter {
        public ArrayList<Data_Like_Live_Wallpapers> items;

        public FavoriteAdapter(ArrayList arrayList) {
            this.items = arrayList;
        }

        // the fragment that owns this adapter
        public final FavoriteWallpapersFragment getFragment() {
            return FavoriteWallpapersFragment.this;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) holder;
            // The row's data object is stored as the view tag, alongside the click listener set
            // below.
            favoriteViewHolder.itemView.setTag(this.items.get(position));
            Data_Like_Live_Wallpapers data_Like_Live_Wallpapers = this.items.get(position);
            // The thumbnail name is joined to AppConstants.videoThumbUrl for display, while the
            // video name is only passed on to the click handler.
            String str = data_Like_Live_Wallpapers.Live_Wallpaper_Thumb_Image_Name;
            String str2 = data_Like_Live_Wallpapers.Live_Wallpaper_Video_Name;
            ((RequestBuilder) Glide.with(FavoriteWallpapersFragment.this.getActivity())
                    .load(AppConstants.videoThumbUrl + str).placeholder(R.color.placeholder)).into(favoriteViewHolder.imageView);
            // A new listener is created on each bind so it carries this position's thumbnail and
            // video names.
            favoriteViewHolder.imageView.setOnClickListener(new LiveWallpaperClickListener(this, str, str2));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FavoriteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false));
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        public final class FavoriteViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public FavoriteViewHolder(View itemView) {
                super(itemView);
                // Every favorite is a video, so the play icon is always made visible.
                this.imageView = (ImageView) itemView.findViewById(R.id.imv_wallpaper);
                ((ImageView) itemView.findViewById(R.id.imv_play)).setVisibility(View.VISIBLE);
            }
        }
    }

    public FavoriteWallpapersFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_fav, container, false);
        FragmentActivity activity = getActivity();
        this.favoriteStore = new FavoritesDbHelper(activity);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_double_wallpaper);
        this.recyclerView = recyclerView;
        recyclerView.setHasFixedSize(true);
        FragmentActivity activity1 = getActivity();
        // Three equal columns; unlike LiveFragment no span lookup is set, since this list has no
        // ad rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity1, 3);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        TextView textView = (TextView) view.findViewById(R.id.tv_no_data);
        ArrayList<Data_Like_Live_Wallpapers> liked = this.favoriteStore.getAllLikedVideos();
        this.likedWallpapers = liked;
        // With no likes the adapter is never set, leaving the RecyclerView empty behind the
        // no-data text.
        if (liked.size() <= 0) {
            // ArrayList is empty
            textView.setVisibility(View.VISIBLE);
        } else {
            // ArrayList is not empty
            getActivity();
            ArrayList<Data_Like_Live_Wallpapers> arrayList = this.likedWallpapers;
            FavoriteAdapter favoriteAdapter = new FavoriteAdapter(arrayList);
            this.recyclerView.setAdapter(favoriteAdapter);
            textView.setVisibility(View.GONE);
        }
        return view;
    }
}

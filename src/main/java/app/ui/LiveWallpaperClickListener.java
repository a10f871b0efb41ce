/*
 * Opens LiveWallpaperDetailsActivity for one favorite, passing its thumbnail name as
 * background_image, its video name as video_path and favvideo set to true; the adapter is kept
 * only to reach its owning fragment for the context and startActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.syteto.videophotocollage.Activity.LiveWallpaperDetailsActivity;

public final class LiveWallpaperClickListener implements View.OnClickListener {
    public final String backgroundImage;
    public final FavoriteWallpapersFragment.FavoriteAdapter adapter;
    public final String videoPath;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.getFragment().getActivity(), LiveWallpaperDetailsActivity.class);
        intent.putExtra("background_image", this.backgroundImage);
        intent.putExtra("video_path", this.videoPath);
        intent.putExtra("favvideo", true);
        this.adapter.getFragment().startActivity(intent);
    }

    public LiveWallpaperClickListener(FavoriteWallpapersFragment.FavoriteAdapter favoriteAdapter, String str, String str2) {
        this.adapter = favoriteAdapter;
        this.backgroundImage = str;
        this.videoPath = str2;
    }
}

/*
 * Marks the wallpaper shown in WallpaperDetailFragment as a favourite. It first logs a
 * wallpaperfavourite analytics event. It then uses the last path segment of the fragment's
 * imageUrl as the key. If the favourite store already holds that key, a toast says so. Otherwise a
 * row with the key and the category is inserted into the Master_Wallpaper table, and the icon
 * switches to the filled favourite drawable.
 */
package app.ui;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;

import app.wallpaper.AppConstants;

public final class FavouriteClickListener implements View.OnClickListener {

    public final WallpaperDetailFragment fragment;
    public final String category;

    @Override
    public final void onClick(View view) {
        try {
            // Analytics errors are caught here, so a failed log does not stop the favourite from
            // being saved.
            if (this.fragment.wallpaper != null) {
                Bundle bundle = new Bundle();
                bundle.putString("wallpaperid", "" + this.fragment.wallpaper.getId());
                bundle.putString("wallpapercatid", "" + this.fragment.wallpaper.getCategoriyId());
                bundle.putString("wallpaperfrom", "HdWallpaper");
                MyApp.instance.firebaseAnalytics.logEvent("wallpaperfavourite", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String thumbUrl = AppConstants.wallpaperThumbUrl + this.fragment.wallpaper.getThumbUrl();
        // The stored name is the last path segment of imageUrl; for example, a URL ending
        // /walls/a1.jpg is saved as a1.jpg.
        String fileName = "" + Uri.parse(this.fragment.imageUrl).getLastPathSegment();
        Uri.parse(thumbUrl).getLastPathSegment();
        // The duplicate check uses the same name that is inserted below, so tapping twice shows
        // the toast instead of adding a second row.
        if (this.fragment.favoriteStore.isFavorite(fileName)) {
            Toast.makeText(this.fragment.getContext(), "Already Like...", Toast.LENGTH_LONG).show();
        } else {
            SQLiteDatabase writableDatabase = this.fragment.favoriteStore.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("Name", fileName);
            values.put("Category", this.category);
            writableDatabase.insert("Master_Wallpaper", null, values);
            // The database is closed right after the insert, so each click opens a fresh writable
            // handle.
            writableDatabase.close();
            this.fragment.favoriteIcon.setImageDrawable(ContextCompat.getDrawable(this.fragment.getContext(),
                    R.drawable.ic_fill_fav));
        }
    }

    public FavouriteClickListener(WallpaperDetailFragment fragment, String category) {
        this.fragment = fragment;
        this.category = category;
    }
}

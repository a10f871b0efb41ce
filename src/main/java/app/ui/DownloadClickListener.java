/*
 * Download button handler for the detail fragment: it logs a wallpaperdownloads analytics event
 * with the wallpaper and category ids, then passes action code 17 to the fragment's handleAction.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.syteto.videophotocollage.MyApp;

public final class DownloadClickListener implements View.OnClickListener {
    public final WallpaperDetailFragment fragment;

    @Override
    public final void onClick(View view) {
        // Analytics is wrapped so any exception there is only printed and the action below still
        // runs, even when wallpaper is null.
        try {
            if (this.fragment.wallpaper != null) {
                Bundle bundle = new Bundle();
                StringBuilder idBuilder = new StringBuilder();
                // Appending to an empty string turns the id into text whatever its type.
                idBuilder.append("");
                idBuilder.append(this.fragment.wallpaper.getId());
                bundle.putString("wallpaperid", idBuilder.toString());
                StringBuilder catIdBuilder = new StringBuilder();
                catIdBuilder.append("");
                catIdBuilder.append(this.fragment.wallpaper.getCategoriyId());
                bundle.putString("wallpapercatid", catIdBuilder.toString());
                bundle.putString("wallpaperfrom", "HdWallpaper");
                MyApp.instance.firebaseAnalytics.logEvent("wallpaperdownloads", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.fragment.handleAction(17);
    }

    public DownloadClickListener(WallpaperDetailFragment wallpaperDetailFragment) {
        this.fragment = wallpaperDetailFragment;
    }
}

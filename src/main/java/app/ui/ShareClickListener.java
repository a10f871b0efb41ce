/*
 * Share button handler: logs a wallpapershare analytics event with the wallpaper and category ids
 * when a wallpaper is loaded, then passes action code 16 to the fragment's handleAction.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.syteto.videophotocollage.MyApp;

public final class ShareClickListener implements View.OnClickListener {
    public final WallpaperDetailFragment fragment;

    @Override
    public final void onClick(View view) {
        // Any exception from the analytics block is printed and swallowed, so the share action
        // still runs, even when wallpaper is null.
        try {
            if (this.fragment.wallpaper != null) {
                Bundle bundle = new Bundle();
                StringBuilder idBuilder = new StringBuilder();
                idBuilder.append("");
                idBuilder.append(this.fragment.wallpaper.getId());
                bundle.putString("wallpaperid", idBuilder.toString());
                StringBuilder catIdBuilder = new StringBuilder();
                catIdBuilder.append("");
                catIdBuilder.append(this.fragment.wallpaper.getCategoriyId());
                bundle.putString("wallpapercatid", catIdBuilder.toString());
                bundle.putString("wallpaperfrom", "HdWallpaper");
                MyApp.instance.firebaseAnalytics.logEvent("wallpapershare", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.fragment.handleAction(16);
    }

    public ShareClickListener(WallpaperDetailFragment wallpaperDetailFragment) {
        this.fragment = wallpaperDetailFragment;
    }
}

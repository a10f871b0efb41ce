/*
 * Edit button handler: it logs a wallpaperedit analytics event, then looks for the wallpaper's
 * edit image in the wallpaper cache directory. A missing file starts an ImageDownloadTask on the
 * fragment; a present one is copied for editing and then, depending on the fragment's
 * editRequested and skipNextPermission flags, edit action 15 runs at once, is skipped once, or
 * runs after an ad.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import app.wallpaper.ApiClient;
import app.wallpaper.AppConstants;

import com.syteto.videophotocollage.MyApp;

import java.io.File;

public final class EditClickListener implements View.OnClickListener {
    public final WallpaperDetailFragment fragment;

    @Override
    public final void onClick(View view) {
        try {
            if (fragment.wallpaper != null) {
                final Bundle bundle = new Bundle();
                bundle.putString("wallpaperid", "" + fragment.wallpaper.getId());
                bundle.putString("wallpapercatid", "" + fragment.wallpaper.getCategoriyId());
                bundle.putString("wallpaperfrom", "HdWallpaper");
                MyApp.instance.firebaseAnalytics.logEvent("wallpaperedit", bundle);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        final File file = new File(ApiClient.getWallpaperCacheDir(fragment.getActivity()) + File.separator + fragment.wallpaper.getEditUrl());
        // The download URL is AppConstants.wallpaperEditUrl followed by the same edit file name
        // used for the cache path.
        if (!file.exists()) {
            final WallpaperDetailFragment fragment = this.fragment;
            final Boolean true1 = Boolean.TRUE;
            fragment.new ImageDownloadTask(true1, true1).execute(new String[]{AppConstants.wallpaperEditUrl + fragment.wallpaper.getEditUrl()});
        } else {
            WallpaperDetailFragment.copyFileForEdit(this.fragment, file.getAbsolutePath());
            WallpaperDetailFragment values = this.fragment;
            if (values.editRequested) {
                values.handleAction(15);
            } else if (values.skipNextPermission) {
                values.skipNextPermission = false;
            } else {
                values.showAdThenHandle(15);
            }
        }
    }

    public EditClickListener(WallpaperDetailFragment wallpaperDetailFragment) {
        this.fragment = wallpaperDetailFragment;
    }
}

/*
 * Click handler for the detail screen's more button. It rebuilds the path of the wallpaper file
 * saved on the device, turns it into a shareable Uri through ApiClient, starts a share with type
 * 0, and then hides the share card.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import java.io.File;

import app.wallpaper.ApiClient;

public final class OpenFileClickListener implements View.OnClickListener {
    public final WallpaperDetailFragment fragment;

    @Override
    public final void onClick(View v) {
        WallpaperDetailFragment wallpaperDetailFragment = this.fragment;
        // The path is the wallpaper directory plus getFullUrl, the same file name that
        // handleAction checks before it shows the share card.
        File file = new File(ApiClient.getWallpaperDir(wallpaperDetailFragment.getContext()) + File.separator + wallpaperDetailFragment.wallpaper.getFullUrl());
        Uri fileuri = ApiClient.getMediaUri(wallpaperDetailFragment.getContext(), file);
        ApiClient.shareImage(wallpaperDetailFragment.getActivity(), fileuri, 0);
        // Hidden after the share is started, so the card does not stay open when the user returns.
        wallpaperDetailFragment.shareCard.setVisibility(View.GONE);
    }

    public OpenFileClickListener(WallpaperDetailFragment fragment) {
        this.fragment = fragment;
    }
}

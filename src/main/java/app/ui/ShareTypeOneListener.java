/*
 * Share option 1 for WallpaperDetailFragment. It locates the wallpaper file under the wallpaper
 * directory by its full URL value and turns it into a media Uri. It then passes the Uri to
 * ApiClient.shareImage with type 1 and hides the share card.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import java.io.File;

import app.wallpaper.ApiClient;

public final class ShareTypeOneListener implements View.OnClickListener {

    public final WallpaperDetailFragment host;

    @Override
    public final void onClick(View view) {
        File file = new File(ApiClient.getWallpaperDir(host.getContext())
                + File.separator + host.wallpaper.getFullUrl());
        Uri uri = ApiClient.getMediaUri(host.getContext(), file);
        ApiClient.shareImage(host.getActivity(), uri, 1);
        host.shareCard.setVisibility(View.GONE);
    }

    public ShareTypeOneListener(WallpaperDetailFragment host) {
        this.host = host;
    }
}

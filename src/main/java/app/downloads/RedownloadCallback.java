package app.downloads;

import com.syteto.videophotocollage.Activity.ThreeDWallpaperDetailsActivity;

import app.wallpaper.ResourceDownloadTask;

/** After the forced new download of a wallpaper's package (status "-2"): unpack and show it. */
public final class RedownloadCallback implements ResourceDownloadTask.a_2 {
    public final ThreeDWallpaperDetailsActivity activity;

    public RedownloadCallback(ThreeDWallpaperDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.loadWallpaperPackage();
    }
}

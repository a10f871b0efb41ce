/*
 * Applies a cached video as the live wallpaper when the dialog button is pressed. It copies the
 * video from the app's video directory to a fixed file.mp4 in internal storage, then broadcasts
 * ACTION_WALL_CHANGE and confirms with a toast.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.io.FileCopier;
import app.wallpaper.ApiClient;

import com.syteto.videophotocollage.Activity.LiveWallpaperDetailsActivity;
import com.syteto.videophotocollage.services.VideoLiveWallpaper;

import java.io.File;
import java.util.Objects;

public final class LiveWallpaperApplyListener implements DialogInterface.OnClickListener {
    public final LiveWallpaperDetailsActivity activity;

    public LiveWallpaperApplyListener(LiveWallpaperDetailsActivity liveWallpaperDetailsActivity) {
        this.activity = liveWallpaperDetailsActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        LiveWallpaperDetailsActivity liveWallpaperDetailsActivity = this.activity;
        int defaultIndex = LiveWallpaperDetailsActivity.DEFAULT_INDEX;
        Objects.requireNonNull(liveWallpaperDetailsActivity);
        // The source is the last path segment of videoUrl inside ApiClient's video directory. For
        // example, a URL ending in "/clip.mp4" reads <videoDir>/clip.mp4. The target is always
        // filesDir/file.mp4, whatever the source name.
        FileCopier.copy(new File(ApiClient.getVideoDir(liveWallpaperDetailsActivity) + File.separator + Uri.parse(liveWallpaperDetailsActivity.videoUrl).getLastPathSegment()), new File(liveWallpaperDetailsActivity.getFilesDir() + File.separator + "file.mp4"));
        int defaultFlag = VideoLiveWallpaper.defaultFlag;
        // The broadcast is sent only after the copy call returns, so receivers run after the copy
        // was attempted.
        liveWallpaperDetailsActivity.sendBroadcast(new Intent("ACTION_WALL_CHANGE"));
        Toast.makeText(liveWallpaperDetailsActivity.getApplicationContext(), "Live Wallpaper Changed", Toast.LENGTH_SHORT).show();
    }
}

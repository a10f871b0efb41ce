/*
 * Handles the confirm button of the 3D wallpaper change prompt: clears the activity's external
 * files, copies its resources to the public directory, broadcasts ACTION_WALL_CHANGE and shows a
 * short toast.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.syteto.videophotocollage.Activity.ThreeDWallpaperDetailsActivity;
import com.syteto.videophotocollage.services.ThreeDLiveWallpaper;

public final class ConfirmWallpaperChangeListener implements DialogInterface.OnClickListener {
    public final ThreeDWallpaperDetailsActivity activity;

    public ConfirmWallpaperChangeListener(ThreeDWallpaperDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ThreeDWallpaperDetailsActivity threeDWallpaperDetailsActivity = activity;
        Dialog dialog2 = ThreeDWallpaperDetailsActivity.loadingDialog;
        threeDWallpaperDetailsActivity.clearExternalFiles();
        threeDWallpaperDetailsActivity.copyResourcesToPublicDir();
        int flag = ThreeDLiveWallpaper.defaultFlag;
        // The broadcast is sent only after both file steps have returned, so any receiver runs
        // after the copy has finished.
        threeDWallpaperDetailsActivity.sendBroadcast(new Intent("ACTION_WALL_CHANGE"));
        Toast.makeText(threeDWallpaperDetailsActivity.getApplicationContext(),
                "3D Wallpaper Changed", Toast.LENGTH_SHORT).show();
    }
}

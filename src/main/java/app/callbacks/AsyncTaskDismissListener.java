/*
 * When a dialog is dismissed, cancels the download task that the 3D wallpaper details screen holds
 * in a static field, and then closes the hosting activity.
 */
package app.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.syteto.videophotocollage.Activity.ThreeDWallpaperDetailsActivity;

public final class AsyncTaskDismissListener implements DialogInterface.OnDismissListener {
    public final Context context;

    /**
     * The context must be an AppCompatActivity, because onDismiss casts it in order to finish it.
     */
    public AsyncTaskDismissListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        AsyncTask task = ThreeDWallpaperDetailsActivity.downloadTask;
        if (task != null) {
            // The activity is finished only when a task existed, so dismissing while no task is
            // set leaves the screen open.
            task.cancel(true);
            ((androidx.appcompat.app.AppCompatActivity) context).finish();
        }
    }
}

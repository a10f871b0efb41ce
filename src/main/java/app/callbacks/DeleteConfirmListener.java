/*
 * Runs when the user confirms deleting a photo in the auto wallpaper changer. It deletes the file,
 * asks the media scanner to rescan its path, removes the entry from the activity's image list and
 * refreshes the adapter. When the list ends up empty, it turns the auto-change preference off,
 * cancels the scheduled alarm and closes the activity. The delegate listener, file and list
 * position are all captured at construction.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.AlarmScheduler;
import app.wallpaper.PreferenceStore;

import com.syteto.videophotocollage.Activity.AutoWallpaperChangerActivity;
import com.syteto.videophotocollage.Activity.AutoWallpaperChangerActivity.PhotoAdapter.DeleteClickListener;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;
import java.util.Objects;

public final class DeleteConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    public final DeleteClickListener listener;
    public final File file;
    /**
     * Index into the activity's imagePaths; removal is by position, so it must still point at this
     * file when the dialog is confirmed.
     */
    public final int position;

    public DeleteConfirmListener(DeleteClickListener listener, File file, int position) {
        this.listener = listener;
        this.file = file;
        this.position = position;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        DeleteClickListener deleteClickListener = this.listener;
        File file = this.file;
        int position = this.position;
        Objects.requireNonNull(deleteClickListener);
        try {
            // A false result from delete counts as failure only if the file still exists; a file
            // that is already gone still gets the full cleanup below.
            if (!file.delete() && file.exists()) {
                dialog.dismissWithAnimation();
                return;
            }
            Uri fromFile = Uri.fromFile(file);
            // Scanning the now-missing path lets the media store drop its entry for the deleted
            // file.
            Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            scanIntent.setData(fromFile);
            deleteClickListener.holder.context.sendBroadcast(scanIntent);
            dialog.dismissWithAnimation();
            deleteClickListener.holder.activity.imagePaths.remove(position);
            RecyclerView.Adapter adapter = deleteClickListener.holder.activity.photoAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // With no images left there is nothing to rotate, so the switch preference is reset,
            // the alarm is cancelled and the screen is closed.
            if (deleteClickListener.holder.activity.imagePaths == null ||
                    deleteClickListener.holder.activity.imagePaths.size() == 0) {
                PreferenceStore.getInstance(deleteClickListener.holder.activity).putString("check_switch", "false");
                AutoWallpaperChangerActivity autoWallpaperChangerActivity = deleteClickListener.holder.activity;
                int z = AutoWallpaperChangerActivity.DEFAULT_VALUE;
                AlarmScheduler.cancelAlarm(autoWallpaperChangerActivity);
                deleteClickListener.holder.activity.finish();
            }
        } catch (Exception e1) {
            // Errors are printed and swallowed, so a failing step silently skips every step after
            // it.
            e1.printStackTrace();
        }
    }
}

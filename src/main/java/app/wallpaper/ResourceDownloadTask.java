/*
 * Runs in AsyncTask's order: onPreExecute builds the dialog on the UI thread, doInBackground
 * streams the url to disk on a worker thread, onProgressUpdate moves the bar, and onPostExecute
 * closes the dialog and reports. The dialog and its progress bar are shared through static fields
 * of ThreeDWallpaperDetailsActivity, so onProgressUpdate relies on onPreExecute having set
 * progressIndicator first. The result string is the file path on success and null otherwise, and
 * that choice selects the callback or the failure toast.
 */
package app.wallpaper;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks.AsyncTaskDismissListener;

import com.syteto.videophotocollage.Activity.MainActivity;
import com.syteto.videophotocollage.Activity.ThreeDWallpaperDetailsActivity;
import com.syteto.videophotocollage.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads a 3D wallpaper's resource package to downloadDir/<last path segment of the url>, with
 * the progress in the detail screen's loading dialog, then calls the callback. It writes to a
 * ".temp" file first, so only a complete download carries the final name. Dismissing the dialog
 * cancels the task and closes the screen (AsyncTaskDismissListener).
 */
public final class ResourceDownloadTask extends AsyncTask<String, Integer, String> {

    /** Called once the package is on disk. */
    public interface a_2 {
        void a();
    }

    public final ThreeDWallpaperDetailsActivity activity;
    public final File downloadDir;
    public final a_2 callback;

    public ResourceDownloadTask(ThreeDWallpaperDetailsActivity activity, File downloadDir, a_2 callback) {
        this.activity = activity;
        this.downloadDir = downloadDir;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        Dialog dialog = new Dialog(activity, R.style.RoundedCornersDialog);
        dialog.setContentView(R.layout.downloaddialog);
        try {
            // The ad view is shared, and a view can have only one parent, so it is detached from
            // any earlier parent before addView, which would otherwise throw; any exception here
            // is logged and the dialog still shows.
            FrameLayout adPlaceholder = dialog.findViewById(R.id.fl_adnativeplaceholder);
            adPlaceholder.removeAllViews();
            if (MainActivity.appOpenAd != null) {
                if (MainActivity.appOpenAd.getParent() instanceof ViewGroup) {
                    ((ViewGroup) MainActivity.appOpenAd.getParent()).removeView(MainActivity.appOpenAd);
                }
                adPlaceholder.addView(MainActivity.appOpenAd);
            } else {
                adPlaceholder.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An outside touch would dismiss the dialog, and so fire the dismiss listener and end the
        // download.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((TextView) dialog.findViewById(R.id.txt_dialogtitle)).setText("Loading Preview... ");
        // The progress bar is published statically so onProgressUpdate can reach it; it takes
        // percentages from 0 to 100.
        ThreeDWallpaperDetailsActivity.progressIndicator = dialog.findViewById(R.id.progress_bar);
        ThreeDWallpaperDetailsActivity.progressIndicator.setProgress(0);
        dialog.setOnDismissListener(new AsyncTaskDismissListener(activity));
        ThreeDWallpaperDetailsActivity.loadingDialog = dialog;
        dialog.show();
    }

    /** Returns the downloaded file's path, or null when the download failed or was cancelled. */
    @Override
    protected String doInBackground(String... urls) {
        // A url ending in /forest.zip gives downloadDir/forest.zip and the temp file
        // forest.zip.temp; the mkdirs result is not checked, so a missing folder surfaces as a
        // FileOutputStream error caught below.
        File file = new File(downloadDir, Uri.parse(urls[0]).getLastPathSegment());
        File temp = new File(file.getPath() + ".temp");
        downloadDir.mkdirs();
        try {
            URLConnection connection = new URL(urls[0]).openConnection();
            // This is -1 when the server sends no length; then no progress is published and the
            // bar stays at 0.
            long length = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                long total = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    // Checked before each 8 KiB write, so a cancelled run returns null and its
                    // .temp file is never renamed.
                    if (isCancelled()) {
                        return null;
                    }
                    out.write(buffer, 0, n);
                    total += n;
                    if (length > 0) {
                        // The product stays in long arithmetic, so large files don't overflow:
                        // 4,194,304 of 8,388,608 bytes gives 50.
                        publishProgress((int) (total * 100 / length));
                    }
                }
            }
            // renameTo returning false maps to null, the same as a failed download.
            return temp.renameTo(file) ? file.getPath() : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        ThreeDWallpaperDetailsActivity.progressIndicator.setProgress(progress[0]);
    }

    /**
     * AsyncTask calls this only for a run that was not cancelled, on the UI thread.
     */
    @Override
    protected void onPostExecute(String path) {
        // Cleared first: the dismiss listener closes the screen while a download is running.
        ThreeDWallpaperDetailsActivity.downloadTask = null;
        // The null and isShowing checks let this run after the dialog has already been dismissed.
        if (ThreeDWallpaperDetailsActivity.loadingDialog != null && ThreeDWallpaperDetailsActivity.loadingDialog.isShowing()) {
            ThreeDWallpaperDetailsActivity.loadingDialog.dismiss();
        }
        if (path != null) {
            callback.a();
        } else {
            Toast.makeText(activity, "Download failed, please try again", Toast.LENGTH_LONG).show();
        }
    }
}

/*
 * Scan-completion callback that ignores the scanned file's path and Uri.
 */
package app.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override public final void onScanCompleted(String path, Uri uri) {}
}

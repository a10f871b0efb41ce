// Stand-in for Google ExoPlayer's HLS DefaultHlsPlaylistTracker, with its MediaPlaylistBundle
// (PlaylistBundle): loadPending and loadImmediately(uri), which records the playlist being loaded.
package playlist;

import android.net.Uri;

public final class PlaylistTracker {
    public static final class PlaylistBundle {
        public boolean loadPending;
        public Uri loadingUri;

        public void loadImmediately(Uri uri) { loadingUri = uri; }
    }
}

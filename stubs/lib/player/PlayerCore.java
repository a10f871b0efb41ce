// Stand-in for Google ExoPlayer's ExoPlayerImpl, whose media metadata field is private.
package player;

import com.google.android.exoplayer2.MediaMetadata;

public final class PlayerCore {
    public MediaMetadata mediaInfo = MediaMetadata.EMPTY;
}

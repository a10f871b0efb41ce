// Stand-in for Google ExoPlayer's ExoPlayerImpl.isPlaying (private there): ready, set to play and
// not suppressed.
package player;

import com.google.android.exoplayer2.Player;

public final class PlayerImpl {
    public static boolean isPlaying(PlaybackInfo info) {
        return info.playbackState == Player.STATE_READY && info.playWhenReady
                && info.playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE;
    }
}

// Stand-in for Google ExoPlayer's package-private PlaybackInfo (the parts isPlaying reads).
package player;

public final class PlaybackInfo {
    public int playbackState;
    public boolean playWhenReady;
    public int playbackSuppressionReason;
}

// Stand-in for Google ExoPlayer's ExoPlaybackException, as PlayerInternal.deliverMessage throws it.
package player;

public class PlaybackException extends Exception {
    public PlaybackException(String message) { super(message); }
}

// Stand-in for Google ExoPlayer's ExoPlayerImplInternal: deliverMessage hands a message to its target.
package player;

public final class PlayerInternal {
    public void deliverMessage(PlayerMessage message) throws PlaybackException {
        message.target.handleMessage(message.type, message.payload);
    }
}

// Stand-in for Google ExoPlayer's PlayerMessage: a target that handles a message type and payload.
package player;

public final class PlayerMessage {
    public final Target target;
    public final int type;
    public final Object payload;

    public PlayerMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    public interface Target {
        void handleMessage(int type, Object payload) throws PlaybackException;
    }
}

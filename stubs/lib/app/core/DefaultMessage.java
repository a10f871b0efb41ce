// Stand-in for an ads-SDK protobuf message (only its default instance is used).
package app.core;

public final class DefaultMessage {
    public static final DefaultMessage DEFAULT = new DefaultMessage();

    public static DefaultMessage getDefaultInstance() { return DEFAULT; }
}

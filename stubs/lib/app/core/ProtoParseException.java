// Stand-in for the ads SDK's shaded InvalidProtocolBufferException.
package app.core;

public final class ProtoParseException extends Exception {
    public ProtoParseException(String message) { super(message); }
}

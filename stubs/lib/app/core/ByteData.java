// Stand-in for the ads SDK's shaded protobuf ByteString.
package app.core;

public final class ByteData {
    public final byte[] bytes;

    public ByteData(byte[] bytes) { this.bytes = bytes; }
}

// Stand-in for the ads SDK's offline-signal proto parser: a stored signal is its bytes.
package app.core;

public final class SignalProtoCodec {
    public static Object parse(byte[] bytes) throws ProtoParseException {
        if (bytes == null || bytes.length == 0) throw new ProtoParseException("empty offline signal");
        return bytes.clone();
    }
}

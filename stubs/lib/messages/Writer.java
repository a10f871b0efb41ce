// Stand-in for protobuf's package-private Writer, which Schema.writeTo takes.
package messages;

public interface Writer {}

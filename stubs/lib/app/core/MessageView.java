// Stand-in for protobuf-lite's MessageLiteOrBuilder in the ads SDK's shaded copy.
package app.core;

public interface MessageView {}

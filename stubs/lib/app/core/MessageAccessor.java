// Stand-in for protobuf-lite's MessageLiteOrBuilder on the ads SDK's builders.
package app.core;

public interface MessageAccessor {}

// Stand-in for protobuf-lite's Internal.ProtobufList in the ads SDK's shaded copy.
package app.core;

import java.util.List;

public interface MessageList extends List<Object> {}

// Stand-in for protobuf-lite's ProtobufArrayList in the ads SDK's shaded copy.
package app.core;

import java.util.ArrayList;
import java.util.Collections;

public final class ArrayMessageList extends ArrayList<Object> implements MessageList {
    public static final MessageList EMPTY = new ArrayMessageList();
}

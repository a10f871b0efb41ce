// Stand-in for the ads SDK's shaded protobuf-lite GeneratedMessageLite: messages answer dispatch(op)
// (1 = is-initialized byte, 3 = schema info, 4 = new instance, 5 = builder, 6 = default instance).
package app.core;

import java.util.concurrent.ConcurrentHashMap;

public abstract class MessageBase {
    public static final ConcurrentHashMap<Class<?>, MessageBase> defaults = new ConcurrentHashMap<>();

    public static void registerDefault(Class<?> type, MessageBase defaultInstance) {
        defaults.put(type, defaultInstance);
    }

    public abstract Object dispatch(int op, Object arg);
}

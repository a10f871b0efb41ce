/*
 * Lets a lazily held protobuf message stand in for that message inside maps. equals, hashCode and
 * toString go to the resolved message. LazyEntry shows the message as an entry's value and can
 * swap in a new one. LazyIterator wraps each entry whose value is a LazyField.
 */
package messages;

import com.google.protobuf.MessageLite;
import java.util.Iterator;
import java.util.Map;

public final class LazyField extends LazyFieldBase {

    @Override
    public final boolean equals(Object obj) {
        // Delegates to the resolved message, so obj is compared against a message rather than
        // against another wrapper.
        return getValue2(null).equals(obj);
    }

    @Override
    public final int hashCode() {
        return getValue2(null).hashCode();
    }

    @Override
    public final String toString() {
        return getValue2(null).toString();
    }

    public static final class LazyEntry<K> implements Map.Entry<K, Object> {
        public Map.Entry<K, LazyField> entry;

        public LazyEntry(Map.Entry<K, LazyField> entry) {
            this.entry = entry;
        }

        @Override
        public final K getKey() {
            return this.entry.getKey();
        }

        @Override
        public final Object getValue() {
            LazyField value = (LazyField) this.entry.getValue();
            if (value == null) {
                return null;
            }
            return value.getValue2(null);
        }

        @Override
        public final Object setValue(Object obj) {
            // Only messages are accepted. The old bytes are cleared so getBytes serializes the new
            // message, and the previous message, which may be null, is returned.
            if (obj instanceof MessageLite) {
                LazyField lazyField = (LazyField) this.entry.getValue();
                MessageLite messageLite = (MessageLite) obj;
                MessageLite messageLite2 = lazyField.value;
                lazyField.bytes = null;
                lazyField.value = messageLite;
                return messageLite2;
            }
            throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        }
    }

    public static final class LazyIterator<K> implements Iterator {
        public Iterator<Map.Entry<K, Object>> entries;

        public LazyIterator(Iterator<Map.Entry<K, Object>> it) {
            this.entries = it;
        }

        @Override
        public final boolean hasNext() {
            return this.entries.hasNext();
        }

        @Override
        public final Object next() {
            Map.Entry entry = this.entries.next();
            // An entry holding a LazyField comes back wrapped so its getValue yields the message;
            // any other entry passes through unchanged.
            return entry.getValue() instanceof LazyField ? new LazyEntry(entry) : entry;
        }

        @Override
        public final void remove() {
            this.entries.remove();
        }
    }
}

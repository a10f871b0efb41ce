/*
 * Holds a message either as a parsed value or as serialized bytes. getValue2 fills value under a
 * lock on first use, getBytes serializes and caches the bytes, and equals compares two holders in
 * whichever form both share.
 */
package messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public class LazyFieldBase {
    static {
        ExtensionRegistryLite.getEmptyRegistry();
    }

    /**
     * Volatile, so the unlocked null checks in getValue2 and getBytes see writes made inside the
     * synchronized blocks.
     */
    public volatile MessageLite value;
    public volatile ByteString bytes;

    /**
     * A caller that finds value null takes the lock, checks again, stores the argument and sets
     * bytes to empty. Once value is non-null, calls return it without locking and ignore the
     * argument.
     */
    public final MessageLite getValue2(MessageLite messageLite) {
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    try {
                        // keeps the catch below reachable for the compiler
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        this.value = messageLite;
                        this.bytes = ByteString.EMPTY;
                    } catch (InvalidProtocolBufferException e) {
                        this.value = messageLite;
                        this.bytes = ByteString.EMPTY;
                    }
                }
            }
        }
        return this.value;
    }

    public final ByteString getBytes() {
        if (this.bytes != null) {
            return this.bytes;
        }
        synchronized (this) {
            if (this.bytes != null) {
                ByteString byteString = this.bytes;
                return byteString;
            }
            // With no value, the cached bytes are empty. Otherwise the message is serialized once
            // and kept until bytes is reset to null, as LazyEntry.setValue does.
            if (this.value == null) {
                this.bytes = ByteString.EMPTY;
            } else {
                this.bytes = this.value.toByteString();
            }
            ByteString byteString2 = this.bytes;
            return byteString2;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyFieldBase)) {
            return false;
        }
        LazyFieldBase lazyFieldBase = (LazyFieldBase) obj;
        MessageLiteOrBuilder messageLite = this.value;
        MessageLiteOrBuilder messageLite2 = lazyFieldBase.value;
        if (messageLite == null && messageLite2 == null) {
            return getBytes().equals(lazyFieldBase.getBytes());
        }
        if (messageLite != null && messageLite2 != null) {
            return messageLite.equals(messageLite2);
        }
        // When exactly one side has a value, the other side is resolved with this side's default
        // instance as its fallback before comparing.
        if (messageLite != null) {
            return messageLite.equals(lazyFieldBase.getValue2(messageLite.getDefaultInstanceForType()));
        }
        return getValue2(messageLite2.getDefaultInstanceForType()).equals(messageLite2);
    }

    @Override
    public int hashCode() {
        // A constant meets the equals contract for every pair, whatever form each holder is in.
        return 1;
    }
}

/*
 * Operations on a message of type T, passed as an argument: merge, freeze, check, write, compare,
 * hash and size.
 */
package messages;

import java.io.IOException;

public interface Schema<T> {
    void mergeFrom(T t, T t2);

    void makeImmutable(T t);

    boolean isInitialized(T t);

    void writeTo(T t, Writer writer) throws IOException;

    boolean isEqual(T t, T t2);

    int computeHash(T t);

    int getSerializedSize(T t);
}

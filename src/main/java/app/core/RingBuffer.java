/*
 * Circular queue over ten-slot arrays of items and long times, tracked by a head index and a size.
 */
package app.core;

public final class RingBuffer {
    public long[] times = new long[10];

    public Object[] items = new Object[10];

    public int head;

    public int size;

    /**
     * Requires size > 0. The popped slot is nulled, and head wraps, so with ten slots it moves
     * from 9 to 0.
     */
    public final Object pop() {
        com.google.android.exoplayer2.util.Assertions.checkState(size > 0);
        Object obj = items[head];
        items[head] = null;
        head = (head + 1) % items.length;
        size--;
        return obj;
    }
}

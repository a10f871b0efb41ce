/*
 * Appends longs to a backing array that doubles its capacity when full, and reads them back by
 * index, checking the index against the count of added values rather than against the array
 * length.
 */
package app.core.util;

import java.util.Arrays;

public final class GrowableLongArray {
    public int size;

    public long[] values = new long[32];

    public void add(long value) {
        int originalSize = this.size;
        long[] originalLongs = this.values;

        if (originalSize == originalLongs.length) {
            // When size reaches capacity the array is copied at twice its length, so the
            // thirty-third add turns 32 slots into 64.
            long[] newLongs = Arrays.copyOf(originalLongs, originalSize * 2);
            this.values = newLongs;
        }
        this.values[this.size++] = value;
    }

    public long get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + size);
        }
        return values[index];
    }

}

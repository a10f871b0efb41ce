/*
 * Orders byte arrays by length alone, shorter first; equal lengths compare as equal.
 */
package app.core;

import java.util.Comparator;

public final class ByteArrayLengthComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ((byte[]) obj).length - ((byte[]) obj2).length;
    }
}

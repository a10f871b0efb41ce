/*
 * Three Long values parsed from a serialized map under integer keys 0, 1 and 2, and written back
 * under the same keys. A null parse result or a missing key leaves the field null, which toMap
 * then stores.
 */
package app.core;

import java.util.HashMap;

public final class LongTriple extends MapSerializable {
    public Long first, second, third;

    public LongTriple(String serialized) {
        HashMap<Integer, Long> p = MapSerializable.parse(serialized);
        if (p != null) {
            first = p.get(0);
            second = p.get(1);
            third = p.get(2);
        }
    }

    @Override
    public final HashMap<Integer, Long> toMap() {
        HashMap<Integer, Long> hashMap = new HashMap<>();
        hashMap.put(0, first);
        hashMap.put(1, second);
        hashMap.put(2, third);
        return hashMap;
    }
}

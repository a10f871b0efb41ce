// Stand-in for an ads-SDK internal: five view metrics read from the text of a numbered map.
package app.core;

import java.util.HashMap;

public final class ViewSignalValues extends MapSerializable {
    public long first = -1, second = -1, third = -1, fourth = -1, fifth = -1;

    public ViewSignalValues(String serialized) {
        HashMap<Integer, Long> p = parse(serialized);
        if (p != null) {
            Long[] v = {p.get(0), p.get(1), p.get(2), p.get(3), p.get(4)};
            first = v[0] == null ? -1 : v[0];
            second = v[1] == null ? -1 : v[1];
            third = v[2] == null ? -1 : v[2];
            fourth = v[3] == null ? -1 : v[3];
            fifth = v[4] == null ? -1 : v[4];
        }
    }

    @Override
    public HashMap<Integer, Long> toMap() {
        HashMap<Integer, Long> map = new HashMap<>();
        map.put(0, first);
        map.put(1, second);
        map.put(2, third);
        map.put(3, fourth);
        map.put(4, fifth);
        return map;
    }
}

// Stand-in for an ads-SDK internal: a value kept as a map of numbered longs, saved as the map's text.
package app.core;

import java.util.HashMap;

public abstract class MapSerializable {
    public abstract HashMap<Integer, Long> toMap();

    /** Reads the text of a map such as "{0=1, 1=null}"; null for an empty or unreadable text. */
    public static HashMap<Integer, Long> parse(String text) {
        if (text == null || !text.startsWith("{") || !text.endsWith("}")) return null;
        HashMap<Integer, Long> map = new HashMap<>();
        String body = text.substring(1, text.length() - 1).trim();
        if (body.isEmpty()) return map;
        try {
            for (String entry : body.split(",")) {
                String[] kv = entry.trim().split("=", 2);
                map.put(Integer.valueOf(kv[0]), kv[1].equals("null") ? null : Long.valueOf(kv[1]));
            }
        } catch (RuntimeException e) {
            return null;
        }
        return map;
    }
}

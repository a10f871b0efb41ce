// Stand-in for the analytics SDK's event-name table: internal name -> public name.
package naming;

import java.util.HashMap;

public final class EventNameMapper {
    public static final HashMap<String, String> names = new HashMap<>();

    public static String lookup(String name) { return names.get(name); }
}

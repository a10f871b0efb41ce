// Stand-in for datatransport's metadata-reading function (R8 package sa): groups the rows of the
// event_metadata query (event_id, name, value) by event id.
package sa;

import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import w4.EventStore;

public final class a_2 implements EventStore.a_2 {
    public final HashMap map;

    public a_2(HashMap map) { this.map = map; }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set<EventStore.b_2> set = (Set<EventStore.b_2>) map.get(id);
            if (set == null) {
                set = new HashSet<>();
                map.put(id, set);
            }
            set.add(new EventStore.b_2(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}

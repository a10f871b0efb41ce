// Stand-in for datatransport's batch-reading function (R8 package w4): adds each row of the events
// query (_id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, ...) to the list.
package w4;

import android.database.Cursor;

import java.util.HashMap;
import java.util.List;

public final class q implements EventStore.a_2 {
    public final EventStore store;
    public final List<Object> list;
    public final o4.q context;

    public q(EventStore store, List list, o4.q context) {
        this.store = store;
        this.list = list;
        this.context = context;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            o4.FieldAdapter event = new o4.FieldAdapter(cursor.getString(1), cursor.getLong(2),
                    cursor.getLong(3), cursor.getBlob(5), new HashMap<>());
            list.add(new b_2(cursor.getLong(0), context, event));
        }
        return null;
    }
}

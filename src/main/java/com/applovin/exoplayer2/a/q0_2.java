/*
 * Turns one stored type code and two captured objects into deferred callbacks that are run later
 * against a listener or a database. invoke forwards the captured pair to a static a_2 handler or
 * calls fixed methods on a b5.b_2 listener. apply reads the events for one transport context, then
 * reads their metadata rows and merges them into each event. Both methods only read the fields set
 * by the constructor, so one instance can be reused.
 */
package com.applovin.exoplayer2.a;

import android.database.sqlite.SQLiteDatabase;

import app.core.util.ListenerSet;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

import o4.FieldAdapter;
import o4.q;

import w4.j_2;

public final class q0_2 implements p_2.a_2, w4.EventStore.a_2, ListenerSet.ListenerEvent {

    /**
     * Chooses the invoke branch. apply ignores it.
     */
    public final int c;

    /**
     * Hold different types per branch. For apply, d must be a w4.EventStore and e an o4.q, or the
     * casts throw.
     */
    public final Object d, e;

    public q0_2(Object target, Object value, int type) {
        this.c = type;
        this.d = target;
        this.e = value;
    }

    @Override
    public final void invoke(Object listener) {
        int i = this.c;
        switch (i) {
            case 0:
                // Types 0, 1 and 2 pass the captured pair plus the listener to different static
                // handlers.
                a_2.g0((b_2.a_2) this.d, (ak) this.e, (b_2) listener);
                break;
            case 1:

                a_2.k((b_2.a_2) this.d, (am) this.e, (b_2) listener);
                break;
            case 2:
                a_2.j0((b_2.a_2) this.d, (e_2) this.e, (b_2) listener);
                break;
            case 4:

                final b5.b_2 eventListener = (b5.b_2) listener;
                eventListener.o0();
                break;
            // Type 3 and any type other than 0, 1, 2 or 4 arrive here, and K runs before f0.
            default:
                b5.b_2 b = (b5.b_2) listener;
                b.K();
                b.f0();
                break;
        }
    }

    @Override
    public final Object apply(final Object o) {
        final w4.EventStore store = (w4.EventStore) this.d;
        final q transportContext = (q) this.e;
        final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) o;
        final l4.Logger logger = w4.EventStore.h;
        Objects.requireNonNull(store);
        final ArrayList list = new ArrayList<>();
        // When this lookup yields null, no event query runs and the returned list stays empty.
        final Long contextId = store.N(sqLiteDatabase, transportContext);
        if (contextId != null) {
            // The last query argument is the row limit, taken from store.f.c(). Each row is handed
            // to a w4.q, which receives the list to fill.
            w4.EventStore.Q(sqLiteDatabase.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, (String)null, (String)null, (String)null, String.valueOf(store.f.c())), new w4.q(store, list, transportContext));
        }
        final HashMap hashMap = new HashMap();
        // Builds a literal IN clause from the event ids. A comma is added only before the last
        // element, so ids 3 and 7 give "event_id IN (3,7)".
        final StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < list.size(); ++i) {
            sb.append(((j_2) list.get(i)).b());
            if (i < list.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // Metadata rows are grouped into hashMap, keyed by event id, with a set of name/value
        // entries per id.
        w4.EventStore.Q(sqLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), (String[])null, (String)null, (String)null, (String)null), new sa.a_2(hashMap));
        final ListIterator listIterator = list.listIterator();
        while (listIterator.hasNext()) {
            final j_2 event = (j_2) listIterator.next();
            // Events with no metadata are left in the list unchanged.
            if (hashMap.containsKey(event.b())) {
                final FieldAdapter.ViewHolder builder = event.a().j();
                for (final w4.EventStore.b_2 metadata : (Set<w4.EventStore.b_2>) hashMap.get(event.b())) {
                    builder.b(metadata.a, metadata.b);
                }
                // Replaces the event in place with a rebuilt one carrying the same id and second
                // field. The iterator's set avoids a concurrent-modification error.
                listIterator.set(new w4.b_2(event.b(), event.c(), builder.c()));
            }
        }
        return list;
    }
}

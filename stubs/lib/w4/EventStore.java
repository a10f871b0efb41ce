// Stand-in for datatransport's SQLiteEventStore (R8 package w4), with its Function (a_2) and
// Metadata (b_2). The storage methods the merged lambdas call are left to an implementation.
package w4;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import o4.FieldAdapter;
import o4.q;

public abstract class EventStore {
    public static final l4.Logger h = new l4.Logger();
    public final Config f;

    public EventStore(Config config) { this.f = config; }

    /** The id of the context's row, or null when it has none. */
    public abstract Long N(SQLiteDatabase db, q context);

    /** hasPendingEventsFor */
    public abstract boolean H(q context);

    /** loadBatch */
    public abstract Iterable<j_2> q(q context);

    /** persist */
    public abstract j_2 i(q context, FieldAdapter event);

    /** loadActiveContexts */
    public abstract Iterable<q> n();

    /** Applies the function to the cursor, then closes it. */
    public static Object Q(Cursor cursor, a_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public interface a_2 {
        Object apply(Object input);
    }

    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(String name, String value) {
            this.a = name;
            this.b = value;
        }
    }

    /** The store's settings; c() is the largest batch it loads. */
    public static final class Config {
        public final int maxBatch;

        public Config(int maxBatch) { this.maxBatch = maxBatch; }

        public int c() { return maxBatch; }
    }
}

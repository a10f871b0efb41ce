// Stand-in for datatransport's PersistedEvent (R8 package w4): a() the event, b() its row id,
// c() its context.
package w4;

public abstract class j_2 {
    public abstract o4.FieldAdapter a();

    public abstract long b();

    public abstract o4.q c();
}

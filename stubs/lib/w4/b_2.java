// Stand-in for datatransport's AutoValue_PersistedEvent (R8 package w4).
package w4;

public final class b_2 extends j_2 {
    public final long id;
    public final o4.q context;
    public final o4.FieldAdapter event;

    public b_2(long id, o4.q context, o4.FieldAdapter event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    @Override
    public o4.FieldAdapter a() { return event; }

    @Override
    public long b() { return id; }

    @Override
    public o4.q c() { return context; }
}

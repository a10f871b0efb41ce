// Stand-in for datatransport's DefaultScheduler (R8 package u4): its store (d) and scheduler (a).
package u4;

public final class b_2 {
    public final w4.EventStore d;
    public final WorkScheduler a;

    public b_2(w4.EventStore store, WorkScheduler scheduler) {
        this.d = store;
        this.a = scheduler;
    }
}

// Stand-in for datatransport's WorkInitializer (R8 package v4): its store (b) and scheduler (c).
package v4;

public final class q {
    public final w4.EventStore b;
    public final u4.WorkScheduler c;

    public q(w4.EventStore store, u4.WorkScheduler scheduler) {
        this.b = store;
        this.c = scheduler;
    }
}

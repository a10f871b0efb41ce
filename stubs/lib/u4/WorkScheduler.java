// Stand-in for datatransport's WorkScheduler (R8 package u4): schedules an upload for a context.
package u4;

public interface WorkScheduler {
    void a(o4.q context, int attempt);
}

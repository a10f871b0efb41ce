// Stand-in for datatransport's TransportContext (R8 package o4): a backend and a priority.
package o4;

public final class q {
    public final String backendName;
    public final int priority;

    public q(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}

// Stand-in for Firebase Performance's TraceMetric proto: a named trace.
package metrics;

public final class TraceMetric {
    public final String name;

    public TraceMetric(String name) { this.name = name; }
}

// Stand-in for Firebase Performance's PerfMetric proto and its builder (copyOnWrite, instance).
package metrics;

public final class PerfMetric {
    public TraceMetric traceMetric;
    public ProcessState processState;

    public static Builder newBuilder() { return new Builder(); }

    public static void setTraceMetric(PerfMetric metric, TraceMetric trace) { metric.traceMetric = trace; }

    public static final class Builder {
        public PerfMetric instance = new PerfMetric();

        /** The builder writes into its own instance, so there is nothing to copy. */
        public void copyOnWrite() {}
    }
}

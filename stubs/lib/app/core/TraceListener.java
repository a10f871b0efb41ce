// Stand-in for the ads SDK's tracing listener.
package app.core;

public final class TraceListener {
    public final TraceConfig config;

    public TraceListener(TraceConfig config) { this.config = config; }
}

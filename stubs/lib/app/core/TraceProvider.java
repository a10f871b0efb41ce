// Stand-in for an ads-SDK Dagger provider of the tracing config.
package app.core;

public interface TraceProvider extends Provider {
    TraceConfig trace();
}

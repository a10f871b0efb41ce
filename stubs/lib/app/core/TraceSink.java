// Stand-in for the ads SDK's trace sink: receives finished spans.
package app.core;

public interface TraceSink {
    void report(BuiltRequest span, boolean success);
}

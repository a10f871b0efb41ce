// Stand-in for the ads SDK's tracing config (no member is used).
package app.core;

public final class TraceConfig {}

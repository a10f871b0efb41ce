// Stand-in for the ads SDK's built tracing span (no member is used).
package app.core;

public final class BuiltRequest {}

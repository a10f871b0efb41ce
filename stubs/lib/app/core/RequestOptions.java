// Stand-in for the ads SDK's tracing span options (no member is used).
package app.core;

public final class RequestOptions {}

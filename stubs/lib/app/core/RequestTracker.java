// Stand-in for the ads SDK's request tracker (no member is used).
package app.core;

public final class RequestTracker {}

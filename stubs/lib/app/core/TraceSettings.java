// Stand-in for the ads SDK's tracing switch (off unless set).
package app.core;

public final class TraceSettings {
    public static volatile boolean enabled;

    public static boolean isEnabled() { return enabled; }
}

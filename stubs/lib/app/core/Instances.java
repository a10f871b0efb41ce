// Stand-in for the ads SDK's default signal message.
package app.core;

public final class Instances {
    public static Object empty() { return new SignalMessage(); }
}

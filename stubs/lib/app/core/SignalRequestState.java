// Stand-in for the ads SDK's signal request state (2 = answered, 3 = answered with status 7).
package app.core;

public final class SignalRequestState {
    public static volatile int state;
}

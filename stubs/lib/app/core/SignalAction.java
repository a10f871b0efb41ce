// Stand-in for an ads-SDK function over the signals.
package app.core;

public interface SignalAction {
    Object apply(Object signals);
}

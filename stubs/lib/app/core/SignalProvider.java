// Stand-in for an ads-SDK provider of the current settings value.
package app.core;

public interface SignalProvider {
    Object provide();
}

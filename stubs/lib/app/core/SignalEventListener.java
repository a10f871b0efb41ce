// Stand-in for the ads SDK's signal timing listener.
package app.core;

public interface SignalEventListener {
    void onSignalCollected(int typeId, long durationMs);
}

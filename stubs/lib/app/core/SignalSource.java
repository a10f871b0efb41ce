// Stand-in for the ads SDK's signal source: its type id and a task that yields its signal.
package app.core;

public interface SignalSource {
    int getTypeId();

    AdFuture createTask();
}

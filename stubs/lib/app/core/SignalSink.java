// Stand-in for an ads-SDK consumer that can also be run.
package app.core;

public interface SignalSink {
    void accept(Object value);

    void run();
}

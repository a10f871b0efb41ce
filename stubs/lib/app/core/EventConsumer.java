// Stand-in for an ads-SDK internal: a callback that takes one listener.
package app.core;

public interface EventConsumer {
    void accept(Object target);
}

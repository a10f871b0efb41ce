// Stand-in for an ads-SDK dispatcher: config, handler, task and the executor they run on.
package app.core;

import java.util.concurrent.Executor;

public final class ListenerDispatcher {
    public final AdConfigState config;
    public final AdEventHandler handler;
    public final Runnable task;
    public final Executor executor;

    public ListenerDispatcher(AdConfigState config, AdEventHandler handler, Runnable task, Executor executor) {
        this.config = config;
        this.handler = handler;
        this.task = task;
        this.executor = executor;
    }
}

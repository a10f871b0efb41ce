// Stand-in for the ads SDK's "datamodel" client: its task tracker, key source and executor.
package app.core;

import java.util.concurrent.Executor;

public final class CacheClient {
    public final Tasks tasks = new Tasks();
    public final KeySource keySource;
    public final Executor executor;

    public CacheClient(KeySource keySource, Executor executor) {
        this.keySource = keySource;
        this.executor = executor;
    }

    public interface KeySource {
        AdFuture load();
    }

    /** Starts a named task over a future. */
    public static final class Tasks {
        public TaskFuture begin(TaskType type, AdFuture input) { return new TaskFuture(type, input); }
    }
}

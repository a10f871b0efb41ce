// Stand-in for the ads SDK's combined task: the futures it waited for and its result.
package app.core;

import java.util.List;

public final class CombinedTask {
    public final TaskRunner runner;
    public final Object value;
    public final AdFuture done;
    public final List futures;
    public final AdFuture result;

    public CombinedTask(TaskRunner runner, Object value, AdFuture done, List futures, AdFuture result) {
        this.runner = runner;
        this.value = value;
        this.done = done;
        this.futures = futures;
        this.result = result;
    }
}

/*
 * Holds a task runner, a value and a list of futures. combine builds a CombinedTask holding two
 * futures: a completion future that runs on the listener executor once all futures finish, and the
 * combiner's result computed on the runner's executor.
 */
package app.core;

import java.util.List;
import java.util.concurrent.Callable;

public final class TaskBundle {
    public final TaskRunner executor;

    public final Object value;

    public final List futures;

    public TaskBundle(TaskRunner executor, Object obj, List futures) {
        this.executor = executor;
        this.value = obj;
        this.futures = futures;
    }

    public final CombinedTask combine(Callable combiner) {
        concurrent.FutureCombiner futureCombiner = FutureUtils.whenAllComplete(futures);
        AdFuture done = futureCombiner.call(EmptyCallable.INSTANCE, AdExecutors.listenerExecutor);
        return new CombinedTask(executor, value, done, futures, futureCombiner.call(combiner, executor.executor));
    }
}

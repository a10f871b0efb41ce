// Stand-in for the ads SDK's listening executor: runs callables on its executor.
package app.core;

import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class TaskRunner {
    public final Executor executor;

    public TaskRunner(Executor executor) { this.executor = executor; }

    public ResultFuture submit(Callable callable) {
        ListenableFutureTask task = ListenableFutureTask.create(callable);
        executor.execute(task);
        return new ResultFuture(task);
    }
}

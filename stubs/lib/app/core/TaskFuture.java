// Stand-in for the ads SDK's task future: a named future with a transform step.
package app.core;

import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

public final class TaskFuture extends AdFuture {
    public final TaskType type;

    public TaskFuture(TaskType type, ListenableFuture<?> future) {
        super(future);
        this.type = type;
    }

    public TaskFuture then(Function function) {
        return new TaskFuture(type, Futures.transform(this, function, MoreExecutors.directExecutor()));
    }

    public TaskFuture start() { return this; }
}

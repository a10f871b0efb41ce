// Stand-in for the ads SDK's shaded Guava Futures: the same operations on Guava's.
package app.core;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Executor;

public final class FutureUtils {
    public static AdFuture immediate(Object value) { return new AdFuture(Futures.immediateFuture(value)); }

    public static AdFuture transform(ListenableFuture future, Function function, Executor executor) {
        return new AdFuture(Futures.transform(future, function, executor));
    }

    public static AdFuture transformAsync(ListenableFuture future, AsyncFunction function, Executor executor) {
        return new AdFuture(Futures.transformAsync(future, function, executor));
    }

    public static AdFuture catching(ListenableFuture future, Class<? extends Throwable> type, Function function, Executor executor) {
        return new AdFuture(Futures.catching(future, (Class) type, function, executor));
    }

    public static void addCallback(ListenableFuture future, FutureCallback callback, Executor executor) {
        Futures.addCallback(future, callback, executor);
    }

    public static concurrent.FutureCombiner whenAllComplete(List futures) {
        return new concurrent.FutureCombiner(Futures.whenAllComplete((List<ListenableFuture<?>>) futures));
    }
}

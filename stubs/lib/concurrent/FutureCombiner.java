// Stand-in for the ads SDK's shaded Guava Futures.FutureCombiner, backed by Guava's.
package concurrent;

import app.core.AdFuture;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class FutureCombiner {
    public final Futures.FutureCombiner<Object> combiner;

    public FutureCombiner(Futures.FutureCombiner<?> combiner) { this.combiner = (Futures.FutureCombiner<Object>) combiner; }

    public AdFuture call(Callable callable, Executor executor) { return new AdFuture(combiner.call(callable, executor)); }
}

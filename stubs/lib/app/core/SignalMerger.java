// Stand-in for the ads SDK's signal merger (R8-merged callable): the values of the completed
// futures in order, leaving out the failed ones and nulls.
package app.core;

import com.google.common.util.concurrent.Futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class SignalMerger implements Callable<Object> {
    public final List futures;
    public final Object request;
    public final int kind;

    public SignalMerger(List futures, Object request, int kind) {
        this.futures = futures;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object call() {
        ArrayList<Object> signals = new ArrayList<>();
        for (Object f : futures) {
            try {
                Object value = Futures.getDone((Future<?>) f);
                if (value != null) signals.add(value);
            } catch (ExecutionException | RuntimeException e) {
                // a failed source adds nothing
            }
        }
        return signals;
    }
}

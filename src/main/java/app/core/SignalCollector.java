/*
 * Starts every registered signal source, attaches a timing listener to each task, and combines all
 * task futures into one future that merges them once they have all completed. Tracing is attached
 * to that combined future only when trace settings are enabled.
 */
package app.core;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class SignalCollector {
    public final Context context;
    public final Executor executor;
    public final Set tasks;
    public final TraceSink settings;
    public final SignalEventListener listener;

    public SignalCollector(Context ctx, Executor exec, Set ts, TraceSink s, SignalEventListener l) {
        context = ctx; executor = exec; tasks = ts; settings = s; listener = l;
    }

    public final AdFuture collectSignals(final Object object) {
        final RequestBuilder trace = tracing.Traces.newBuilder(context, 8);
        trace.clearTags();
        final List list = new ArrayList(tasks.size());
        final Iterator iterator = tasks.iterator();
        while (iterator.hasNext()) {
            final SignalSource source = (SignalSource) iterator.next();
            final AdFuture future = source.createTask();
            // The start time is read after createTask returns, so time spent inside createTask
            // itself is not part of the measured interval.
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            future.addListener(new SignalTimingListener(this, elapsedRealtime, source), AdExecutors.listenerExecutor);
            list.add(future);
        }
        // SignalMerger receives the full list of futures and the caller's object, and runs on the
        // collector's executor.
        final AdFuture combined = FutureUtils.whenAllComplete(list).call(new SignalMerger(list, object, 2), executor);
        if (TraceSettings.isEnabled()) {
            TraceReporter.attach(combined, settings, trace, false);
        }
        return combined;
    }
}

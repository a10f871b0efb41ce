// Stand-in for the ads SDK's per-source timer: tells the collector's listener how long a source took.
package app.core;

import android.os.SystemClock;

public final class SignalTimingListener implements Runnable {
    public final SignalCollector collector;
    public final long startMs;
    public final SignalSource source;

    public SignalTimingListener(SignalCollector collector, long startMs, SignalSource source) {
        this.collector = collector;
        this.startMs = startMs;
        this.source = source;
    }

    @Override
    public void run() {
        if (collector.listener != null) {
            collector.listener.onSignalCollected(source.getTypeId(), SystemClock.elapsedRealtime() - startMs);
        }
    }
}

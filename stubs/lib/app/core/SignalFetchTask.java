// Stand-in for the ads SDK's signal fetch from the Play-services signal service. There is no such
// service here, so the task answers at once with an empty result, as the SDK does when it can't bind.
package app.core;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.LinkedBlockingQueue;

public final class SignalFetchTask {
    public final LinkedBlockingQueue<Object> results = new LinkedBlockingQueue<>();
    public final long startTime = SystemClock.elapsedRealtime();

    public SignalFetchTask(Context context, int requestId, String analyticsId, String appId, SignalRequestState state) {
        results.add(new SignalFetchResult());
    }

    public void report(int event, long startTime, Exception error) {
        Log.d("Ads", "signal fetch event " + event + " after " + (SystemClock.elapsedRealtime() - startTime) + " ms", error);
    }
}

// Stand-in for the ads SDK's trace reporter: ends the span when the future completes.
package app.core;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

public final class TraceReporter {
    public static void attach(AdFuture future, TraceSink sink, RequestBuilder span, boolean fromBackground) {
        Futures.addCallback(future, new FutureCallback<Object>() {
            @Override
            public void onSuccess(Object result) { sink.report(span.build(), true); }

            @Override
            public void onFailure(Throwable t) { sink.report(span.setError(t).build(), false); }
        }, AdExecutors.listenerExecutor);
    }
}

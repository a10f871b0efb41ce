/*
 * Factory whose tag picks what get builds from its two providers, creating a new object on every
 * call. Tag 0 pairs a listener with an executor. Tag 1 builds a trace module from a context, a new
 * empty set and a trace config. Any other tag builds a response module from a response and a
 * parser.
 */
package app.core;

import android.content.Context;

import java.util.HashSet;
import java.util.concurrent.Executor;

public final class ModuleFactory implements Factory {
    public final int tag;
    public final Provider source, secondSource;

    public ModuleFactory(Provider first, Provider second, int t) { tag = t; source = first; secondSource = second; }

    @Override
    public final Object get() {
        if (tag != 0) {
            if (tag != 1) {
                AdResponse response = ((AdResponseProvider)source).get();
                ResponseParser parser = (ResponseParser) secondSource.get();
                return new ResponseModule(response, parser);
            }
            Context c = (Context)source.get();
            TraceConfig traceConfig = ((TraceProvider)secondSource).trace();
            return new TraceModule(c, new HashSet(), traceConfig);
        }
        AdEventListener listener = (AdEventListener)source.get();
        Executor e = (Executor)secondSource.get();
        return new ListenerPair(listener, e);
    }
}

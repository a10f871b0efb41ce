/*
 * Factory whose tag selects what get returns. Tags 0 to 3 wrap a tracker, an event source paired
 * with the listener executor, the background executor, or a context. Tag 4 builds request params
 * holding the provided string under request_id. Any other tag returns a shared default.
 */
package app.core;

import android.content.Context;

public final class ProviderFactory implements Factory {
    public final int tag;
    public final Object source;

    public ProviderFactory(Object src, int t) { tag = t; source = src; }

    @Override
    public final Object get() {
        switch (tag) {
            case 0: return new TrackerModule((RequestTracker) ((Provider) source).get());
            case 1: return new ListenerPair((EventSource) ((Provider) source).get(), AdExecutors.listenerExecutor);
            case 2: { AdExecutorService e = AdExecutors.background; checks.Checks.notNull(e); return new BackgroundModule(e); }
            case 3: Context ctx = ((ContextProvider) (Provider) source).context(); return new ContextModule(ctx);
            case 4: String rid = (String) ((Provider) source).get(); RequestParams b2 = new RequestParams(); b2.params.put("request_id", rid); return b2;
            default: return common.SharedDefaults.INSTANCE;
        }
    }
}

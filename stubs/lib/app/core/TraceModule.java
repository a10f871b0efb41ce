// Stand-in for an ads-SDK tracing module: context, listeners and config.
package app.core;

import android.content.Context;
import java.util.HashSet;

public final class TraceModule {
    public final Context context;
    public final HashSet listeners;
    public final TraceConfig config;

    public TraceModule(Context context, HashSet listeners, TraceConfig config) {
        this.context = context;
        this.listeners = listeners;
        this.config = config;
    }
}

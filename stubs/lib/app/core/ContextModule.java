// Stand-in for an ads-SDK module holding the context.
package app.core;

import android.content.Context;

public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) { this.context = context; }
}

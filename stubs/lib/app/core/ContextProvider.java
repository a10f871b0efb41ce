// Stand-in for an ads-SDK Dagger provider of the context.
package app.core;

import android.content.Context;

public interface ContextProvider extends Provider {
    Context context();
}

// Stand-in for ExoPlayer's Clock, as ListenerSet calls it: makes the handler it posts through.
package app.core.util;

import android.os.Handler;
import android.os.Looper;

public interface Clock {
    HandlerWrapper createHandler(Looper looper, Handler.Callback callback);
}

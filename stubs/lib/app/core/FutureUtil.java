// Stand-in for the ads SDK's other shaded Futures helper (immediate results of signal sources).
package app.core;

import com.google.common.util.concurrent.Futures;

public final class FutureUtil {
    public static ResultFuture immediate(Object value) { return new ResultFuture(Futures.immediateFuture(value)); }
}

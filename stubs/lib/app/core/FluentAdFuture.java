// Stand-in for the ads SDK's shaded Guava FluentFuture.
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

public final class FluentAdFuture {
    public static AdFuture from(ListenableFuture future) {
        return future instanceof AdFuture ? (AdFuture) future : new AdFuture(future);
    }
}

// Stand-in for the ads SDK's shaded ListenableFuture, backed by Guava's.
package app.core;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

public class AdFuture extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> {
    public AdFuture(ListenableFuture<?> delegate) {
        super((ListenableFuture<Object>) delegate);
    }
}

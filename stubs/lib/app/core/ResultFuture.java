// Stand-in for the ads SDK's future of a signal source's result (a Guava-backed future).
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

public class ResultFuture extends AdFuture {
    public ResultFuture(ListenableFuture<?> delegate) { super(delegate); }
}

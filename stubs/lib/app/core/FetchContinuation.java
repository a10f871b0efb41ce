// Stand-in for the ads SDK's fetch step: a cached ad as it is, else a load by the entry's key.
package app.core;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class FetchContinuation implements AsyncFunction<Object, Object> {
    public final CachedFetcher fetcher;
    public final CacheClientFactory client;

    public FetchContinuation(CachedFetcher fetcher, CacheClientFactory client) {
        this.fetcher = fetcher;
        this.client = client;
    }

    @Override
    public ListenableFuture<Object> apply(Object input) {
        CacheEntry entry = (CacheEntry) input;
        return entry.value != null ? FutureUtils.immediate(entry.value) : fetcher.store.load(entry.key);
    }
}

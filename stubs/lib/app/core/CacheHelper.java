// Stand-in for the ads SDK's cache helper: the store, the lookup client and the result found.
package app.core;

import java.util.concurrent.Executor;

public final class CacheHelper {
    public final AdStore store;
    public final CacheClientFactory client;
    public final Executor executor;
    public CacheEntry cachedResult;

    public CacheHelper(AdStore store, CacheClientFactory client, Executor executor) {
        this.store = store;
        this.client = client;
        this.executor = executor;
    }

    public String computeKey() { return store.cacheKey(); }
}

/*
 * Loads ads through a cache-aware chain of futures. An entry already held by the helper is used
 * directly. Otherwise, with a client factory and the cache flag on, a cache key is looked up and
 * read asynchronously; without them, an entry with no value and a computed key is used. Every path
 * then runs through FetchContinuation and a catch-all error handler on the supplied executor.
 */
package app.core;

import java.util.concurrent.Executor;

public final class CachedFetcher implements AdFetcher {

    public final AdStore store;
    public final Executor executor;
    public final FetcherCache cache = new FetcherCache(this);

    public CachedFetcher(AdStore store, Executor executor) {
        this.store = store;
        this.executor = executor;
    }

    @Override
    public final AdFuture load(FetchRequest fetchRequest, FetchBehavior fetchBehavior) {
        return fetch(fetchRequest, fetchBehavior, null);
    }

    public final AdFuture fetch(FetchRequest request, FetchBehavior behavior, CacheClientFactory datamodelClient) {
        CacheHelper helper = new CacheHelper(store, datamodelClient, executor);
        AdFuture future;
        CacheEntry cached = helper.cachedResult;
        if (cached != null) {
            future = FutureUtils.immediate(cached);
        } else {
            // A null client factory or a disabled flag skips the asynchronous lookup. The entry
            // with no value is stored on the helper as its cached result, then mapped like a
            // lookup result.
            if (datamodelClient == null || !((Boolean)CacheFlags.ENABLED.get()).booleanValue()) {
                future = FutureUtils.immediate(helper.cachedResult = new CacheEntry(null, helper.computeKey()));
            } else {
                CacheClient r = datamodelClient.create();
                CacheConfig ct = ((CachingStore)store).cacheConfig;
                TaskFuture a = r.tasks.begin(TaskType.GET_CACHE_KEY, r.keySource.load()).then(new CacheKeyLookup(r, ct)).start();
                FutureUtils.addCallback(a, new CacheKeyCallback(r, 1), r.executor);
                AdFuture r2 = FutureUtils.transform(FluentAdFuture.from(a), new CacheReadFunction(helper, 0), executor);
                // A CacheLookupException from the key lookup or the read is replaced by
                // CacheMissFallback's result instead of failing the load.
                future = FutureUtils.catching(r2, CacheLookupException.class, new CacheMissFallback(helper), executor);
            }
            future = FutureUtils.transform(future, CacheResultMapper.INSTANCE, executor);
        }
        AdFuture r = FluentAdFuture.from(future);
        r = FutureUtils.transformAsync(r, new FetchContinuation(this, datamodelClient), executor);
        r = FutureUtils.catching(r, Exception.class, new FetchErrorHandler(), executor);
        return r;
    }

    @Override
    public final Object getKey() { return null; }
}

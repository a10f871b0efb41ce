// Stand-in for the ads SDK's ad store: its cache key and a load by key.
package app.core;

public interface AdStore {
    String cacheKey();

    AdFuture load(String cacheKey);
}

// Stand-in for the ads SDK's caching ad store: its cache config and the ads kept by key.
package app.core;

import java.util.HashMap;

public abstract class CachingStore implements AdStore {
    public final CacheConfig cacheConfig = new CacheConfig();
    public final HashMap<String, Object> cached = new HashMap<>();
}

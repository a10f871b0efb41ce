// Stand-in for the ads SDK's cache-key step: the key the client found, as a string.
package app.core;

import com.google.common.base.Function;

public final class CacheKeyLookup implements Function<Object, Object> {
    public final CacheClient client;
    public final CacheConfig config;

    public CacheKeyLookup(CacheClient client, CacheConfig config) {
        this.client = client;
        this.config = config;
    }

    @Override
    public Object apply(Object key) { return String.valueOf(key); }
}

// Stand-in for the ads SDK's cache-result mapper: passes the entry on.
package app.core;

import com.google.common.base.Function;

public final class CacheResultMapper implements Function<Object, Object> {
    public static final CacheResultMapper INSTANCE = new CacheResultMapper();

    @Override
    public Object apply(Object entry) { return (CacheEntry) entry; }
}

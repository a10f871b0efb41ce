// Stand-in for the ads SDK's cache read (R8-merged): the ad cached under the key, else a miss.
package app.core;

import com.google.common.base.Function;

public final class CacheReadFunction implements Function<Object, Object> {
    public final CacheHelper helper;
    public final int kind;

    public CacheReadFunction(CacheHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public Object apply(Object key) {
        Object value = ((CachingStore) helper.store).cached.get((String) key);
        if (value == null) throw new CacheLookupException();
        return helper.cachedResult = new CacheEntry(value, (String) key);
    }
}

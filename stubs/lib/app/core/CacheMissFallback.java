// Stand-in for the ads SDK's cache-miss fallback: an empty entry under the store's key.
package app.core;

import com.google.common.base.Function;

public final class CacheMissFallback implements Function<Object, Object> {
    public final CacheHelper helper;

    public CacheMissFallback(CacheHelper helper) { this.helper = helper; }

    @Override
    public Object apply(Object miss) { return helper.cachedResult = new CacheEntry(null, helper.computeKey()); }
}

// Stand-in for the ads SDK's fetch error handler: a failed fetch yields no ad.
package app.core;

import com.google.common.base.Function;

public final class FetchErrorHandler implements Function<Object, Object> {
    @Override
    public Object apply(Object error) {
        AdLog.logException("Ad fetch failed", (Throwable) error);
        return null;
    }
}

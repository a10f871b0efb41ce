// Stand-in for the ads SDK's cache-key callback (R8-merged): logs a failed lookup.
package app.core;

import com.google.common.util.concurrent.FutureCallback;

public final class CacheKeyCallback implements FutureCallback<Object> {
    public final CacheClient client;
    public final int kind;

    public CacheKeyCallback(CacheClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object key) {}

    @Override
    public void onFailure(Throwable t) { AdLog.logException("Failed to get cache key", t); }
}

/*
 * Checks that, with caching on by default and no lookup client, the fetcher asks the store for the
 * store's own cache key and returns that load's result.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.common.util.concurrent.MoreExecutors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CachedFetcherTest {
    @Test
    public void loadWithTheCacheOnAndNoLookupClientFetchesByTheStoresKey() throws Exception {
        AdStore store = new AdStore() {
            @Override public String cacheKey() { return "k1"; }
            @Override public AdFuture load(String cacheKey) { return FutureUtils.immediate("ad for " + cacheKey); }
        };
        // The direct executor runs the work on the calling thread, so the result is ready by the
        // time get() is called.
        CachedFetcher fetcher = new CachedFetcher(store, MoreExecutors.directExecutor());
        assertEquals(Boolean.TRUE, CacheFlags.ENABLED.get());
        assertEquals("ad for k1", fetcher.load(new FetchRequest(), new FetchBehavior()).get());
    }
}

// Stand-in for the ads SDK's per-fetcher cache holder.
package app.core;

public final class FetcherCache {
    public final CachedFetcher fetcher;

    public FetcherCache(CachedFetcher fetcher) { this.fetcher = fetcher; }
}

// Stand-in for the ads SDK's ad fetcher interface.
package app.core;

public interface AdFetcher {
    AdFuture load(FetchRequest request, FetchBehavior behavior);

    Object getKey();
}

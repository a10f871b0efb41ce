// Stand-in for the ads SDK's "datamodel" client factory.
package app.core;

public interface CacheClientFactory {
    CacheClient create();
}

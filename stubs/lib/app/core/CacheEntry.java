// Stand-in for the ads SDK's cache lookup result: the cached value (or null) and its key.
package app.core;

public final class CacheEntry {
    public final Object value;
    public final String key;

    public CacheEntry(Object value, String key) {
        this.value = value;
        this.key = key;
    }
}

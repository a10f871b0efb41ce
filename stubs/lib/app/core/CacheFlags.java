// Stand-in for the ads SDK's cache switch (on).
package app.core;

public final class CacheFlags {
    public static final AdFlag ENABLED = new AdFlag("ad_cache_enabled", true);
}

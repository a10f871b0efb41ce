// Stand-in for the ads SDK's cache config (no member is used).
package app.core;

public final class CacheConfig {}

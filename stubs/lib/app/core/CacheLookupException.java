// Stand-in for the ads SDK's cache miss.
package app.core;

public final class CacheLookupException extends RuntimeException {}

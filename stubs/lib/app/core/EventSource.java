// Stand-in for the ads SDK's ad event source (no member is used).
package app.core;

public interface EventSource {}

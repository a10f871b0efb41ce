// Stand-in for the ads SDK's reward item binder interface (no member is used).
package app.core;

public interface AdItem {}

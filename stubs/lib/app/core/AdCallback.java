// Stand-in for the ads SDK's rewarded-ad callback binder interface (no member is used).
package app.core;

public interface AdCallback {}

// Stand-in for the ads SDK's ad config (no member is used).
package app.core;

public final class AdConfig {}

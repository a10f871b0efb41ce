// Stand-in for the ads SDK's ad response (no member is used).
package app.core;

public final class AdResponse {}

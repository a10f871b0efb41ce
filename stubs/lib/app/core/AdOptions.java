// Stand-in for the ads SDK's rewarded-ad options parcel (no member is used).
package app.core;

public final class AdOptions {}

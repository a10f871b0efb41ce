// Stand-in for the ads SDK's server-side verification options parcel (no member is used).
package ads.client;

public final class ConfigParcel {}

// Stand-in for the ads SDK's global config (no member is used).
package sdk;

public final class SdkConfig {}

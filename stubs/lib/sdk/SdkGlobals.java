// Stand-in for the ads SDK's globals (its config).
package sdk;

public final class SdkGlobals {
    public static final SdkConfig config = new SdkConfig();
}

// Stand-in for the ads SDK's service registry (the part the debug-link task reads).
package sdk;

public final class SdkServices {
    public static final SdkServices instance = new SdkServices();
    public final debug.DebugSignalsManager debugSignalsManager = new debug.DebugSignalsManager();
}

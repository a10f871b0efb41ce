// Stand-in for the ads SDK's device-info signal: the provider's JSON.
package app.core;

public final class DeviceInfoSignal {
    public final DeviceInfoProvider provider;

    public DeviceInfoSignal(DeviceInfoProvider provider) { this.provider = provider; }
}

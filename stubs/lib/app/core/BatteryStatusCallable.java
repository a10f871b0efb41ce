// Stand-in for the ads SDK's merged callable; kind 0 reads the battery status.
package app.core;

import java.util.concurrent.Callable;

public final class BatteryStatusCallable implements Callable<Object> {
    public final BatteryStatusProvider provider;
    public final int kind;

    public BatteryStatusCallable(BatteryStatusProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception { return provider.batteryStatus(); }
}

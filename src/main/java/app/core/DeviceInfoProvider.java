/*
 * Signal source with type id 46 that reads device info once at construction and hands it out in an
 * already completed future on each createTask call.
 */
package app.core;

import android.content.Context;

import org.json.JSONObject;

public final class DeviceInfoProvider implements SignalSource {
    public final JSONObject deviceInfo;

    public DeviceInfoProvider(Context c) { deviceInfo = DeviceInfoReader.read(c); }

    @Override
    public final int getTypeId() { return 46; }

    @Override
    public final AdFuture createTask() {
        return FutureUtils.immediate(new DeviceInfoSignal(this));
    }
}

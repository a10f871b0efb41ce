package app.sensors;

import android.hardware.SensorEvent;
import android.hardware.SensorManager;

/** For a device with none of the sensors the others need: no readings, so the layers stay still. */
public class FallbackTracker extends RenderThread {
    public static final int[] REQUIRED_SENSOR_TYPES = {};

    public FallbackTracker(SensorManager sensorManager) {
        super(sensorManager, REQUIRED_SENSOR_TYPES);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    }
}

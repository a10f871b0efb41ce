package app.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

/**
 * The old orientation sensor: azimuth, pitch and roll in degrees. Its roll turns the other way
 * round from SensorManager.getOrientation's, so it is negated.
 */
public class OrientationTracker extends RenderThread {
    @SuppressWarnings("deprecation")
    public static final int[] REQUIRED_SENSOR_TYPES = {Sensor.TYPE_ORIENTATION};

    public OrientationTracker(SensorManager sensorManager) {
        super(sensorManager, REQUIRED_SENSOR_TYPES);
    }

    @Override
    public boolean needsSmoothing() {
        return true;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        synchronized (lock) {
            setAngles((float) Math.toRadians(event.values[0]), (float) Math.toRadians(event.values[1]),
                    (float) -Math.toRadians(event.values[2]));
        }
    }

    @Override
    public void readValues(float[] out) {
        readAngles(out);
    }
}

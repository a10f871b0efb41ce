/*
 * Builds the device rotation from the latest accelerometer and magnetometer readings. Each event
 * overwrites its own vector under lock. Once both vectors have arrived, every event that yields a
 * matrix calls setRotation, so the first valid matrix becomes the origin. Smoothing is requested
 * because these raw readings jitter.
 */
package app.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

/** Rotation from gravity and the magnetic field. */
public class MagneticTracker extends RenderThread {
    public static final int[] REQUIRED_SENSOR_TYPES = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD};
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private boolean hasGravity, hasField;
    private final float[] matrix = new float[9];

    public MagneticTracker(SensorManager sensorManager) {
        super(sensorManager, REQUIRED_SENSOR_TYPES);
    }

    @Override
    public boolean needsSmoothing() {
        return true;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        synchronized (lock) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                System.arraycopy(event.values, 0, gravity, 0, 3);
                hasGravity = true;
            } else {
                System.arraycopy(event.values, 0, geomagnetic, 0, 3);
                hasField = true;
            }
            // getRotationMatrix returns false in free fall or when no solution exists; such events
            // keep the previous rotation.
            if (hasGravity && hasField && SensorManager.getRotationMatrix(matrix, null, gravity, geomagnetic)) {
                setRotation(matrix);
            }
        }
    }
}

/*
 * Turns each rotation-vector event into a 3x3 matrix under lock and stores it with setRotation.
 * Subclasses pass their own sensor types through the protected constructor and keep this handling.
 */
package app.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

/** Fused rotation vector (gyroscope, accelerometer and compass). */
public class RotationVectorTracker extends RenderThread {
    public static final int[] REQUIRED_SENSOR_TYPES = {Sensor.TYPE_ROTATION_VECTOR};
    private final float[] matrix = new float[9];

    public RotationVectorTracker(SensorManager sensorManager) {
        this(sensorManager, REQUIRED_SENSOR_TYPES);
    }

    protected RotationVectorTracker(SensorManager sensorManager, int[] sensorTypes) {
        super(sensorManager, sensorTypes);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        synchronized (lock) {
            SensorManager.getRotationMatrixFromVector(matrix, event.values);
            setRotation(matrix);
        }
    }
}

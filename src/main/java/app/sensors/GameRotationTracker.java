/*
 * Tracks rotation from the game rotation vector, which the platform fuses without the
 * magnetometer, and reuses RotationVectorTracker's event handling with only this sensor type.
 */
package app.sensors;

import android.hardware.Sensor;
import android.hardware.SensorManager;

/** Rotation vector without the compass (gyroscope and accelerometer). */
public class GameRotationTracker extends RotationVectorTracker {
    public static final int[] REQUIRED_SENSOR_TYPES = {Sensor.TYPE_GAME_ROTATION_VECTOR};

    public GameRotationTracker(SensorManager sensorManager) {
        super(sensorManager, REQUIRED_SENSOR_TYPES);
    }
}

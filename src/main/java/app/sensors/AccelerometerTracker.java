package app.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

/**
 * Pitch and roll from the gyroscope's turn rates, pulled toward the tilt that gravity shows on the
 * accelerometer (a complementary filter: the gyroscope is quick but drifts, gravity is steady but
 * noisy). Signs follow SensorManager.getOrientation.
 */
public class AccelerometerTracker extends RenderThread {
    public static final int[] REQUIRED_SENSOR_TYPES = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE};
    /** Share of the gyroscope's estimate kept at each accelerometer reading. */
    public static final float GYRO_WEIGHT = 0.98f;
    private float pitch, roll;
    private boolean hasTilt;
    private long lastGyroTime;

    public AccelerometerTracker(SensorManager sensorManager) {
        super(sensorManager, REQUIRED_SENSOR_TYPES);
    }

    @Override
    public boolean needsSmoothing() {
        return true;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] v = event.values;
        synchronized (lock) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                float g = (float) Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
                if (g == 0f) {
                    return;
                }
                float gravityPitch = (float) Math.asin(Math.max(-1f, Math.min(1f, -v[1] / g)));
                float gravityRoll = (float) Math.atan2(-v[0], v[2]);
                if (!hasTilt) {
                    pitch = gravityPitch;
                    roll = gravityRoll;
                    hasTilt = true;
                } else {
                    pitch += (1f - GYRO_WEIGHT) * (gravityPitch - pitch);
                    roll = wrap(roll + (1f - GYRO_WEIGHT) * wrap(gravityRoll - roll));
                }
            } else {
                if (hasTilt && lastGyroTime != 0) {
                    float dt = (event.timestamp - lastGyroTime) * 1e-9f;
                    pitch -= v[0] * dt;
                    roll = wrap(roll + v[1] * dt);
                }
                lastGyroTime = event.timestamp;
                if (!hasTilt) {
                    return;
                }
            }
            setAngles(0f, pitch, roll);
        }
    }

    @Override
    public void readValues(float[] out) {
        readAngles(out);
    }
}

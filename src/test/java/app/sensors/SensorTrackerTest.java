/*
 * Drives the rotation-vector and accelerometer trackers and the low-pass filter with fake sensor
 * events. Events pass through the shadow sensor manager to the listeners registered by
 * startListening. readValues then fills a three-element array that the assertions inspect.
 */
package app.sensors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** The tilt readings the 3D renderer turns into layer offsets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SensorTrackerTest {
    private SensorManager sensorManager;
    private ShadowSensorManager shadow;

    @Before
    public void setUp() {
        sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The shadow lets the test add sensors and push events to the registered listeners.
        shadow = shadowOf(sensorManager);
    }

    private Sensor sensor(int type) {
        Sensor s = ShadowSensor.newInstance(type);
        shadow.addSensor(s);
        return s;
    }

    private void send(Sensor s, long timeNs, float... values) {
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(s).setTimestamp(timeNs).setValues(values).build());
    }

    /** Unit quaternion (x, y, z, w) of a turn by a about the x axis followed by b about the device's y axis. */
    private static float[] pitchThenRoll(double a, double b) {
        double s1 = Math.sin(a / 2), c1 = Math.cos(a / 2), s2 = Math.sin(b / 2), c2 = Math.cos(b / 2);
        // The product of the half-angle quaternions for the x-axis turn and the y-axis turn; a and
        // b are in radians.
        return new float[]{(float) (c2 * s1), (float) (c1 * s2), (float) (s1 * s2), (float) (c1 * c2)};
    }

    @Test
    public void rotationIsMeasuredFromTheFirstReadingAndNormalizedToAClampedOffset() {
        Sensor rv = sensor(Sensor.TYPE_ROTATION_VECTOR);
        RotationVectorTracker tracker = new RotationVectorTracker(sensorManager);
        tracker.startListening();
        float[] out = new float[3];
        // No data is reported until the first event arrives.
        assertFalse(tracker.hasData);

        // held nearly upright (where absolute roll is ill-defined), then rolled by 0.2 rad
        send(rv, 1, pitchThenRoll(-1.2, 0));
        // The first reading is the reference, so out holds only the 0.2 rad roll added since then.
        send(rv, 2, pitchThenRoll(-1.2, 0.2));
        tracker.readValues(out);
        assertArrayEquals(new float[]{0f, 0f, 0.2f}, out, 1e-4f);
        // normalize divides by MAX_TILT and clamps the result, so -2 comes out as -1.
        assertEquals(0.2f / RenderThread.MAX_TILT, tracker.normalize(out[2]), 1e-4f);
        assertEquals(-1f, tracker.normalize(-2f), 0f);

        tracker.stopListening();
        send(rv, 3, pitchThenRoll(-1.2, 0.5));
        tracker.readValues(out);
        // After stopListening, the later 0.5 rad event is not seen and the last value stays.
        assertEquals(0.2f, out[2], 1e-4f);
    }

    @Test
    public void accelerometerTrackerFollowsTheGyroscopeAndIsPulledTowardGravity() {
        Sensor accel = sensor(Sensor.TYPE_ACCELEROMETER);
        Sensor gyro = sensor(Sensor.TYPE_GYROSCOPE);
        AccelerometerTracker tracker = new AccelerometerTracker(sensorManager);
        tracker.startListening();
        float[] out = new float[3];

        send(accel, 0, 0f, 0f, 9.81f);                 // flat
        send(gyro, 1_000_000_000L, 0f, 0f, 0f);
        // The first gyroscope event only sets the time base; over the next 0.1 s the rates
        // integrate to 0.05 and 0.1 rad.
        send(gyro, 1_100_000_000L, 0.5f, 1f, 0f);      // 0.1 s at 0.5 rad/s about x, 1 rad/s about y
        tracker.readValues(out);
        // The x rotation appears in out[1] with its sign flipped, and the y rotation appears in
        // out[2].
        assertEquals(-0.05f, out[1], 1e-5f);
        assertEquals(0.1f, out[2], 1e-5f);

        send(accel, 1_100_000_001L, 0f, 0f, 9.81f);    // gravity still says flat
        tracker.readValues(out);
        // A flat accelerometer reading pulls the angles toward zero, leaving GYRO_WEIGHT of each.
        assertEquals(-0.05f * AccelerometerTracker.GYRO_WEIGHT, out[1], 1e-5f);
        assertEquals(0.1f * AccelerometerTracker.GYRO_WEIGHT, out[2], 1e-5f);
    }

    @Test
    public void lowPassFilterTakesTheFirstReadingThenMovesAlphaOfTheWay() {
        LowPassFilter filter = new LowPassFilter(0.1f, 2);
        assertArrayEquals(new float[]{1f, -2f}, filter.filter(new float[]{1f, -2f}), 0f);
        // Each value moves 0.1 of the way toward the new reading: 1 + 0.1 × (2 − 1) = 1.1, and −2
        // + 0.1 × (0 + 2) = −1.8.
        assertArrayEquals(new float[]{1.1f, -1.8f}, filter.filter(new float[]{2f, 0f}), 1e-6f);
    }
}

package app.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Base of the orientation trackers that drive the 3D parallax (despite its name it starts no
 * thread). A tracker keeps the device's rotation as a 3x3 matrix; readValues gives the rotation
 * since the first reading as angles in radians: [0] about z (azimuth), [1] about x (pitch),
 * [2] about y (roll).
 */
public abstract class RenderThread implements SensorEventListener {
    /** Tilt (radians) that gives a full offset of 1 in normalize. */
    public static final float MAX_TILT = (float) Math.toRadians(30);

    public final Object lock = new Object();
    public boolean hasData;
    public final SensorManager sensorManager;
    public final float[] rotation = new float[9];
    public final float[] origin = new float[9];
    public final float[] angles = new float[3];
    public final float[] startAngles = new float[3];
    private final int[] sensorTypes;

    protected RenderThread(SensorManager sensorManager, int[] sensorTypes) {
        this.sensorManager = sensorManager;
        this.sensorTypes = sensorTypes;
    }

    public void startListening() {
        for (int type : sensorTypes) {
            Sensor sensor = sensorManager.getDefaultSensor(type);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    public void stopListening() {
        sensorManager.unregisterListener(this);
    }

    /** Raw sensors jitter, so their readings are smoothed by the renderer; fused ones are not. */
    public boolean needsSmoothing() {
        return false;
    }

    /** Stores a new rotation matrix; the first one becomes the origin. Call holding lock. */
    protected final void setRotation(float[] matrix) {
        System.arraycopy(matrix, 0, rotation, 0, 9);
        if (!hasData) {
            System.arraycopy(matrix, 0, origin, 0, 9);
            hasData = true;
        }
    }

    /** Stores orientation angles (radians) for the trackers that read angles, not a matrix. Call holding lock. */
    protected final void setAngles(float azimuth, float pitch, float roll) {
        angles[0] = azimuth;
        angles[1] = pitch;
        angles[2] = roll;
        if (!hasData) {
            System.arraycopy(angles, 0, startAngles, 0, 3);
            hasData = true;
        }
    }

    /** Angle trackers override readValues with this: the change of each angle since the start. */
    protected final void readAngles(float[] out) {
        for (int i = 0; i < 3; i++) {
            out[i] = wrap(angles[i] - startAngles[i]);
        }
    }

    /** An angle brought into -pi..pi. */
    public static float wrap(float angle) {
        return (float) Math.atan2(Math.sin(angle), Math.cos(angle));
    }

    public void readValues(float[] out) {
        SensorManager.getAngleChange(out, rotation, origin);
    }

    /** Maps an angle to -1..1, a tilt of MAX_TILT or more giving the full offset. */
    public float normalize(float angle) {
        return Math.max(-1f, Math.min(1f, angle / MAX_TILT));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

package app.sensors;

/**
 * Exponential smoothing of a vector of size values: each reading moves the kept value by alpha
 * of the way to it. The first reading is taken as it is.
 */
public class LowPassFilter {
    private final float alpha;
    private final float[] state;
    private boolean started;

    public LowPassFilter(float alpha, int size) {
        this.alpha = alpha;
        this.state = new float[size];
    }

    public float[] filter(float[] input) {
        for (int i = 0; i < state.length; i++) {
            state[i] = started ? state[i] + alpha * (input[i] - state[i]) : input[i];
        }
        started = true;
        return state.clone();
    }
}

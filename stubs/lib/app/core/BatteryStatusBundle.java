// Stand-in for the ads SDK's battery signal: level (0..1, -1 unknown) and charging.
package app.core;

public final class BatteryStatusBundle {
    public final double level;
    public final boolean charging;

    public BatteryStatusBundle(double level, boolean charging) {
        this.level = level;
        this.charging = charging;
    }
}

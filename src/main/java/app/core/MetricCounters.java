/*
 * Mutable bundle of five int counters, each starting at zero, together with a MetricState.
 */
package app.core;

public final class MetricCounters {
    public final MetricState state = new MetricState();

    public int countA;

    public int countB;

    public int countC;

    public int countD;

    public int countE;
}

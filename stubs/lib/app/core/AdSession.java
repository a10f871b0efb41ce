// Stand-in for an ads-SDK internal: a session whose pending work is rescheduled after a delay.
package app.core;

public class AdSession {
    public boolean pending;
    public long nextRunDelayMillis = -1;

    public void reschedule(long delayMillis) { nextRunDelayMillis = delayMillis; }
}

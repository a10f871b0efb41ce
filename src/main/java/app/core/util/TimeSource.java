package app.core.util;

import playback.Timestamp;

/**
 * Supplies the current time and a clock that callers can replace.
 */
public interface TimeSource {

    long getCurrentTime();

    Timestamp getClock();

    void setClock(Timestamp clock);

}

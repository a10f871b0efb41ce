/*
 * Supplies a current time reading and gets and sets PlaybackParameters.
 */
package app.core.util;

import com.google.android.exoplayer2.PlaybackParameters;

public interface TimeSource {

    long getCurrentTime();

    PlaybackParameters getClock();

    void setClock(PlaybackParameters clock);

}

/*
 * Covers a seek map built from parallel position and time arrays, and a set of track groups with
 * per-track selection flags.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.source.TrackGroup;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExoPlayerPartsTest {
    @Test
    public void seekMapFindsTheEntryAtOrBeforeATimeAndTheNextOne() {
        // The first array holds positions and the second holds times, as the SeekPoint(time,
        // position) results show; time 250 lies between the entries at 200 and 300.
        TimeToPositionSeekMap map = new TimeToPositionSeekMap(new long[] {10, 20, 30}, new long[] {100, 200, 300}, 400);
        assertTrue(map.isSeekable());
        SeekMap.SeekPoints points = map.getSeekPoints(250);
        assertEquals(new SeekPoint(200, 20), points.first);
        assertEquals(new SeekPoint(300, 30), points.second);
        // an entry at time 0 is put in front
        assertEquals(new SeekPoint(0, 0), map.getSeekPoints(50).first);
        // An exact hit on the last time, 300, yields that same entry as second, because there is
        // no later one.
        assertEquals(new SeekPoint(300, 30), map.getSeekPoints(300).second);

        TimeToPositionSeekMap empty = new TimeToPositionSeekMap(new long[0], new long[0], 0);
        // With no entries, the fallback point is SeekPoint.START.
        assertEquals(SeekPoint.START, empty.getSeekPoints(5).second);
    }

    @Test
    public void trackSetKnowsWhichTypesHaveASelectedTrack() {
        TrackGroup video = new TrackGroup(new Format.Builder().setSampleMimeType("video/avc").build());
        TrackGroup audio = new TrackGroup(new Format.Builder().setSampleMimeType("audio/mp4a-latm").build());
        AdFormatSet set = new AdFormatSet(Arrays.asList(
                new FormatGroup(video, new boolean[] {true}), new FormatGroup(audio, new boolean[] {false})));
        // 2 and 1 are ExoPlayer's video and audio track types. Only the video group has a selected
        // track, and the empty set matches neither type.
        assertTrue(set.hasMatchingGroup(2));
        assertFalse(set.hasMatchingGroup(1));
        assertFalse(AdFormatSet.EMPTY.hasMatchingGroup(2));
    }
}

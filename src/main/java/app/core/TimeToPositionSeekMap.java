/*
 * Seek map built from parallel arrays of times and byte positions, answering a request with the
 * indexed points around a target. The constructor checks that both arrays have the same length.
 * When the first position is above zero, it prepends an entry of position 0 and time 0, so a
 * target below the first indexed position still lands on a point. getSeekPoints binary-searches
 * positions and returns the floor entry, plus the next entry when the target falls between two.
 */
package app.core;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class TimeToPositionSeekMap implements SeekMap {
  public final long durationUs;
  public final long[] positions;
  public final boolean seekable;
  public final long[] timesUs;

  public TimeToPositionSeekMap(long[] timesUs, long[] positions, long durationUs) {
    Assertions.checkArgument(timesUs.length == positions.length);
    int length = positions.length;
    this.seekable = length > 0;
    // For example, positions {100, 500} with times {1000, 5000} become {0, 100, 500} and {0, 1000,
    // 5000}; the new first slot keeps its default 0.
    if (!this.seekable || positions[0] <= 0) {
      this.timesUs = timesUs;
      this.positions = positions;
    } else {
      this.timesUs = new long[length + 1];
      this.positions = new long[length + 1];
      System.arraycopy(timesUs, 0, this.timesUs, 1, length);
      System.arraycopy(positions, 0, this.positions, 1, length);
    }
    this.durationUs = durationUs;
  }

  @Override
  public final boolean isSeekable() {
    return this.seekable;
  }

  @Override
  public final long getDurationUs() {
    return this.durationUs;
  }

  @Override
  public final SeekPoints getSeekPoints(long target) {
    // Empty arrays make the map unseekable, and every request then gets SeekPoint.START twice.
    if (!this.seekable) {
      SeekPoint start = SeekPoint.START;
      return new SeekPoints(start, start);
    }
    // With inclusive and stayInBounds both true, this returns the last index whose position is at
    // most target, or 0 if target is below all. For example, in {0, 100, 500} a target of 300
    // gives index 1, so the points returned are (100, 1000) and (500, 5000).
    int index =
        Util.binarySearchFloor(this.positions, target, true, true);
    SeekPoint floor =
        new SeekPoint(
            this.positions[index], this.timesUs[index]);
    // An exact match, or a floor at the last entry, returns the same point twice.
    if (this.positions[index] != target) {
      long[] positions = this.positions;
      if (index != positions.length - 1) {
        int next = index + 1;
        return new SeekPoints(
            floor, new SeekPoint(positions[next], this.timesUs[next]));
      }
    }
    return new SeekPoints(floor, floor);
  }
}

/*
 * Declares listener callbacks, together with the two value types they share. All but one callback
 * take an a_2 event time first; the exception takes a player and a b_3. Most callbacks share the
 * names a to h and differ only in parameter types, so overload resolution at the call site decides
 * which one runs.
 */
package com.applovin.exoplayer2.a;

import android.util.SparseArray;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.c.e_2;
import com.google.common.base.Objects;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.h.p_2;
import com.applovin.exoplayer2.j.h_2;
import com.applovin.exoplayer2.m.o;

import java.io.IOException;

public interface b_2 {

  /**
   * Immutable snapshot: every field is final and is set once by the constructor, in declaration
   * order a through j.
   */
  final class a_2 {
    public final long a;
    public final ba_2 b;
    public final int c;
    public final p_2.a_2 d;
    public final long e;
    public final ba_2 f;
    public final int g;
    public final p_2.a_2 h;
    public final long i;
    public final long j;

    public a_2(
        long realtimeMs,
        ba_2 timeline,
        int windowIndex,
        p_2.a_2 mediaPeriodId,
        long eventPlaybackPositionMs,
        ba_2 currentTimeline,
        int currentWindowIndex,
        p_2.a_2 currentMediaPeriodId,
        long currentPlaybackPositionMs,
        long totalBufferedDurationMs) {
      this.a = realtimeMs;
      this.b = timeline;
      this.c = windowIndex;
      this.d = mediaPeriodId;
      this.e = eventPlaybackPositionMs;
      this.f = currentTimeline;
      this.g = currentWindowIndex;
      this.h = currentMediaPeriodId;
      this.i = currentPlaybackPositionMs;
      this.j = totalBufferedDurationMs;
    }

    @Override
    public boolean equals(Object other) {
      // Two snapshots are equal only when all ten fields match: ints and longs by ==, and the
      // object fields by Objects.equal, which treats two nulls as equal and otherwise calls
      // equals.
      if (this == other) {
        return true;
      } else if (other == null || getClass() != other.getClass()) {
        return false;
      } else {
        a_2 target = (a_2) other;
        return (a == target.a
            && c == target.c
            && e == target.e
            && g == target.g
            && i == target.i
            && j == target.j
            && Objects.equal(b, target.b)
            && Objects.equal(d, target.d)
            && Objects.equal(f, target.f)
            && Objects.equal(h, target.h));
      }
    }

    @Override
    public int hashCode() {
      // Hashes the same ten fields that equals compares, boxing the primitives, so equal snapshots
      // give equal hashes.
      return Objects.hashCode(
              a,
              b,
              c,
              d,
              e,
              f,
              g,
              h,
              i,
              j);
    }
  }

  /**
   * Keeps the flags and a new SparseArray that holds, for each flag, the value a_2.b returns for
   * that flag's entry in the caller's array; the caller's array itself is not kept.
   */
  final class b_3 {
    private final com.applovin.exoplayer2.l.m_2 a;
    private final SparseArray<a_2> b;

    public b_3(com.applovin.exoplayer2.l.m_2 flags, SparseArray<a_2> eventTimes) {
      this.a = flags;
      SparseArray<a_2> copy = new SparseArray<>(flags.a());
      for (int i = 0; i < flags.a(); ++i) {
        // The flag value at index i is both the lookup key in eventTimes and the key in the copy,
        // so flags 3 and 7 give a copy keyed 3 and 7.
        int eventType = flags.b(i);
        copy.append(eventType, com.applovin.exoplayer2.l.a_2.b(eventTimes.get(eventType)));
      }
      this.b = copy;
    }
  }

  /**
   * Deprecated overloads are still abstract, so every concrete implementation must define them,
   * and callers get a deprecation warning.
   */
  @Deprecated
  void a(a_2 eventTime);

  void a(a_2 eventTime, float volume);

  void a(a_2 eventTime, int value);

  void a(a_2 eventTime, int width, int height);

  @Deprecated
  void a(a_2 eventTime, int width, int height, int rotationDegrees, float pixelRatio);

  /**
   * Overloads here differ only in primitive types: a(t, 1, 2) binds the (int, int) version above,
   * while a(t, 1, 2L) binds this (int, long) one.
   */
  void a(a_2 eventTime, int count, long elapsedMs);

  void a(a_2 eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

  @Deprecated
  void a(a_2 eventTime, int trackType, e_2 decoderCounters);

  @Deprecated
  void a(a_2 eventTime, int trackType, com.applovin.exoplayer2.v_2 format);

  @Deprecated
  void a(a_2 eventTime, int trackType, String decoderName, long initializationDurationMs);

  /**
   * Only a long second argument reaches this overload; a(t, 5) picks the (a_2, int) version
   * instead, so pass 5L.
   */
  void a(a_2 eventTime, long positionMs);

  void a(a_2 eventTime, long offsetUs, int frameCount);

  void a(a_2 eventTime, ab_2 mediaItem, int reason);

  /**
   * A bare null second argument matches several reference-typed overloads, so the call is
   * ambiguous and does not compile; cast it, e.g. (ac_2) null.
   */
  void a(a_2 eventTime, ac_2 error);

  void a(a_2 eventTime, ak parameters);

  void a(a_2 eventTime, am mediaMetadata);

  void a(a_2 eventTime, an.a_2 commands);

  void a(a_2 eventTime, an.e_2 oldPosition, an.e_2 newPosition, int reason);

  void a(a_2 eventTime, e_2 decoderCounters);

  void a(a_2 eventTime, com.applovin.exoplayer2.g.a_2 metadata);

  void a(a_2 eventTime, ad_2 trackGroups, h_2 trackSelections);

  void a(a_2 eventTime, j_2 loadEventInfo, m_2 mediaLoadData);

  void a(
          a_2 eventTime,
          j_2 loadEventInfo,
          m_2 mediaLoadData,
          IOException error,
          boolean wasCanceled);

  void a(a_2 eventTime, m_2 mediaLoadData);

  void a(a_2 eventTime, o videoSize);

  @Deprecated
  void a(a_2 eventTime, com.applovin.exoplayer2.v_2 format);

  void a(a_2 eventTime, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 evaluation);

  void a(a_2 eventTime, Exception error);

  void a(a_2 eventTime, Object output, long renderTimeMs);

  void a(a_2 eventTime, String decoderName);

  @Deprecated
  void a(a_2 eventTime, String decoderName, long initializationDurationMs);

  void a(a_2 eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs);

  void a(a_2 eventTime, boolean enabled);

  @Deprecated
  void a(a_2 eventTime, boolean playWhenReady, int state);

  /**
   * The only callback without a leading a_2; it receives the player and a b_3 built from its
   * flags.
   */
  void a(an player, b_3 events);

  @Deprecated
  void b(a_2 eventTime);

  void b(a_2 eventTime, int value);

  void b(a_2 eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate);

  @Deprecated
  void b(a_2 eventTime, int trackType, e_2 decoderCounters);

  void b(a_2 eventTime, e_2 decoderCounters);

  void b(a_2 eventTime, j_2 loadEventInfo, m_2 mediaLoadData);

  @Deprecated
  void b(a_2 eventTime, com.applovin.exoplayer2.v_2 format);

  void b(a_2 eventTime, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 evaluation);

  void b(a_2 eventTime, Exception error);

  void b(a_2 eventTime, String decoderName);

  @Deprecated
  void b(a_2 eventTime, String decoderName, long initializationDurationMs);

  void b(a_2 eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs);

  void b(a_2 eventTime, boolean enabled);

  /**
   * Same parameter types as the deprecated a(a_2, boolean, int), but under a different name, so
   * the two never collide.
   */
  void b(a_2 eventTime, boolean playWhenReady, int reason);

  @Deprecated
  void c(a_2 eventTime);

  void c(a_2 eventTime, int value);

  void c(a_2 eventTime, e_2 decoderCounters);

  void c(a_2 eventTime, j_2 loadEventInfo, m_2 mediaLoadData);

  void c(a_2 eventTime, Exception error);

  void c(a_2 eventTime, boolean enabled);

  void d(a_2 eventTime);

  @Deprecated
  void d(a_2 eventTime, int value);

  void d(a_2 eventTime, e_2 decoderCounters);

  void d(a_2 eventTime, Exception error);

  @Deprecated
  void d(a_2 eventTime, boolean enabled);

  void e(a_2 eventTime);

  void e(a_2 eventTime, int value);

  void e(a_2 eventTime, boolean enabled);

  void f(a_2 eventTime);

  void f(a_2 eventTime, int value);

  void g(a_2 eventTime);

  void h(a_2 eventTime);
}

/*
 * Static helpers, each taking a b_2 listener and then the parameters of one b_2 callback, all with
 * empty bodies. Every helper has its own name (A to Z, a to z, a0 to o0), so unlike the b_2
 * overloads no call depends on overload resolution. No argument is read, so a call has no effect
 * and null arguments raise nothing here.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.m.o;

import java.io.IOException;

/** No-op default bodies for the {@link b_2} callbacks. */
public final class d1_2 {

  /**
   * A and Q share one parameter list, matching both b_2.a and b_2.b with a format and an
   * evaluation; the signature alone does not say which one each mirrors. h_2 here is the imported
   * com.applovin.exoplayer2.c.h_2.
   */
  public static void A(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format, h_2 evaluation) {}

  public static void B(b_2 listener, b_2.a_2 eventTime, Exception error) {}

  public static void C(b_2 listener, b_2.a_2 eventTime, Object output, long renderTimeMs) {}

  public static void D(b_2 listener, b_2.a_2 eventTime, String decoderName) {}

  /**
   * Deprecated like the b_2 overloads with the same parameter types, so callers get the same
   * warning.
   */
  @Deprecated
  public static void E(b_2 listener, b_2.a_2 eventTime, String decoderName, long initializationDurationMs) {}

  public static void F(b_2 listener, b_2.a_2 eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {}

  public static void G(b_2 listener, b_2.a_2 eventTime, boolean enabled) {}

  @Deprecated
  public static void H(b_2 listener, b_2.a_2 eventTime, boolean playWhenReady, int state) {}

  /**
   * The only helper whose second parameter is the player rather than an event time.
   */
  public static void I(b_2 listener, an player, b_2.b_3 events) {}

  @Deprecated
  public static void J(b_2 listener, b_2.a_2 eventTime) {}

  public static void K(b_2 listener, b_2.a_2 eventTime, int value) {}

  /**
   * L and g both take (int, long, long), as do b_2.b and b_2.a; only the parameter names tell them
   * apart, so check which callback a caller means.
   */
  public static void L(b_2 listener, b_2.a_2 eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {}

  @Deprecated
  public static void M(b_2 listener, b_2.a_2 eventTime, int trackType, e_2 decoderCounters) {}

  public static void N(b_2 listener, b_2.a_2 eventTime, e_2 decoderCounters) {}

  public static void O(b_2 listener, b_2.a_2 eventTime, j_2 loadEventInfo, m_2 mediaLoadData) {}

  @Deprecated
  public static void P(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format) {}

  public static void Q(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format, h_2 evaluation) {}

  public static void R(b_2 listener, b_2.a_2 eventTime, Exception error) {}

  public static void S(b_2 listener, b_2.a_2 eventTime, String decoderName) {}

  @Deprecated
  public static void T(b_2 listener, b_2.a_2 eventTime, String decoderName, long initializationDurationMs) {}

  public static void U(b_2 listener, b_2.a_2 eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {}

  public static void V(b_2 listener, b_2.a_2 eventTime, boolean enabled) {}

  /**
   * W has the same types as the deprecated H but is not deprecated itself, matching b_2.b against
   * b_2.a.
   */
  public static void W(b_2 listener, b_2.a_2 eventTime, boolean playWhenReady, int reason) {}

  @Deprecated
  public static void X(b_2 listener, b_2.a_2 eventTime) {}

  public static void Y(b_2 listener, b_2.a_2 eventTime, int value) {}

  public static void Z(b_2 listener, b_2.a_2 eventTime, e_2 decoderCounters) {}

  @Deprecated
  public static void a(b_2 listener, b_2.a_2 eventTime) {}

  public static void a0(b_2 listener, b_2.a_2 eventTime, j_2 loadEventInfo, m_2 mediaLoadData) {}

  public static void b(b_2 listener, b_2.a_2 eventTime, float volume) {}

  public static void b0(b_2 listener, b_2.a_2 eventTime, Exception error) {}

  public static void c(b_2 listener, b_2.a_2 eventTime, int value) {}

  public static void c0(b_2 listener, b_2.a_2 eventTime, boolean enabled) {}

  public static void d(b_2 listener, b_2.a_2 eventTime, int width, int height) {}

  /**
   * d0, i0, l0, n0 and o0 take only the event time, like the undeprecated d to h in b_2, while the
   * deprecated a, J and X match the deprecated a, b and c there.
   */
  public static void d0(b_2 listener, b_2.a_2 eventTime) {}

  @Deprecated
  public static void e(b_2 listener, b_2.a_2 eventTime, int width, int height, int rotationDegrees, float pixelRatio) {}

  @Deprecated
  public static void e0(b_2 listener, b_2.a_2 eventTime, int value) {}

  /**
   * f mirrors b_2.a(a_2, int, long); its own name means an int third argument still reaches it,
   * where the interface call would pick the (int, int) overload.
   */
  public static void f(b_2 listener, b_2.a_2 eventTime, int count, long elapsedMs) {}

  public static void f0(b_2 listener, b_2.a_2 eventTime, e_2 decoderCounters) {}

  public static void g(b_2 listener, b_2.a_2 eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {}

  public static void g0(b_2 listener, b_2.a_2 eventTime, Exception error) {}

  @Deprecated
  public static void h(b_2 listener, b_2.a_2 eventTime, int trackType, e_2 decoderCounters) {}

  @Deprecated
  public static void h0(b_2 listener, b_2.a_2 eventTime, boolean enabled) {}

  @Deprecated
  public static void i(b_2 listener, b_2.a_2 eventTime, int trackType, com.applovin.exoplayer2.v_2 format) {}

  public static void i0(b_2 listener, b_2.a_2 eventTime) {}

  @Deprecated
  public static void j(b_2 listener, b_2.a_2 eventTime, int trackType, String decoderName, long initializationDurationMs) {}

  public static void j0(b_2 listener, b_2.a_2 eventTime, int value) {}

  public static void k(b_2 listener, b_2.a_2 eventTime, long positionMs) {}

  public static void k0(b_2 listener, b_2.a_2 eventTime, boolean enabled) {}

  public static void l(b_2 listener, b_2.a_2 eventTime, long offsetUs, int frameCount) {}

  public static void l0(b_2 listener, b_2.a_2 eventTime) {}

  public static void m(b_2 listener, b_2.a_2 eventTime, ab_2 mediaItem, int reason) {}

  public static void m0(b_2 listener, b_2.a_2 eventTime, int value) {}

  public static void n(b_2 listener, b_2.a_2 eventTime, ac_2 error) {}

  public static void n0(b_2 listener, b_2.a_2 eventTime) {}

  public static void o(b_2 listener, b_2.a_2 eventTime, ak parameters) {}

  public static void o0(b_2 listener, b_2.a_2 eventTime) {}

  public static void p(b_2 listener, b_2.a_2 eventTime, am mediaMetadata) {}

  public static void q(b_2 listener, b_2.a_2 eventTime, an.a_2 commands) {}

  public static void r(b_2 listener, b_2.a_2 eventTime, an.e_2 oldPosition, an.e_2 newPosition, int reason) {}

  public static void s(b_2 listener, b_2.a_2 eventTime, e_2 decoderCounters) {}

  public static void t(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.g.a_2 metadata) {}

  /**
   * trackSelections is spelled out as com.applovin.exoplayer2.j.h_2 because the short name h_2 is
   * imported from the c package.
   */
  public static void u(b_2 listener, b_2.a_2 eventTime, ad_2 trackGroups, com.applovin.exoplayer2.j.h_2 trackSelections) {}

  public static void v(b_2 listener, b_2.a_2 eventTime, j_2 loadEventInfo, m_2 mediaLoadData) {}

  /**
   * w mirrors the b_2.a overload that also receives an IOException and a wasCanceled flag.
   */
  public static void w(b_2 listener, b_2.a_2 eventTime, j_2 loadEventInfo, m_2 mediaLoadData, IOException error, boolean wasCanceled) {}

  public static void x(b_2 listener, b_2.a_2 eventTime, m_2 mediaLoadData) {}

  public static void y(b_2 listener, b_2.a_2 eventTime, o videoSize) {}

  /**
   * z and P have the same types and are both deprecated, as are the b_2.a and b_2.b overloads that
   * take only a format.
   */
  @Deprecated
  public static void z(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format) {}
}

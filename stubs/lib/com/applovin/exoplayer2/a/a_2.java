// Stand-in for AppLovin's repackaged ExoPlayer AnalyticsCollector: the static lambda bodies the
// merged classes call. Each hands its event time and values to a b_2 callback taking those types
// (the calls don't show which of several same-typed callbacks the original picks); M delivers one
// round's events with the collected event times.
package com.applovin.exoplayer2.a;

import android.util.SparseArray;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;

public final class a_2 {
    public final SparseArray<b_2.a_2> eventTimes = new SparseArray<>();

    public static void A(b_2.a_2 t, boolean v, b_2 l) { l.a(t, v); }
    public static void c(b_2.a_2 t, String v, b_2 l) { l.a(t, v); }
    public static void c0(b_2.a_2 t, b_2 l) { l.a(t); }
    public static void d0(b_2.a_2 t, com.applovin.exoplayer2.g.a_2 v, b_2 l) { l.a(t, v); }
    public static void E(b_2.a_2 t, String v, b_2 l) { l.b(t, v); }
    public static void G(b_2.a_2 t, e_2 v, b_2 l) { l.a(t, v); }
    public static void g0(b_2.a_2 t, ak v, b_2 l) { l.a(t, v); }
    public static void h(b_2.a_2 t, b_2 l) { l.b(t); }
    public static void I(b_2.a_2 t, b_2 l) { l.c(t); }
    public static void i0(b_2 l, com.applovin.exoplayer2.l.m_2 flags) {}
    public static void j0(b_2.a_2 t, e_2 v, b_2 l) { l.b(t, v); }
    public static void J(b_2.a_2 t, j_2 info, m_2 data, b_2 l) { l.a(t, info, data); }
    public static void K(b_2.a_2 t, Exception v, b_2 l) { l.a(t, v); }
    public static void k(b_2.a_2 t, am v, b_2 l) { l.a(t, v); }
    public static void M(a_2 collector, an player, b_2 l, com.applovin.exoplayer2.l.m_2 flags) {
        l.a(player, new b_2.b_3(flags, collector.eventTimes));
    }
    public static void n(b_2.a_2 t, int v, b_2 l) { l.a(t, v); }
    public static void q(b_2.a_2 t, b_2 l) { l.d(t); }
    public static void r(b_2.a_2 t, j_2 info, m_2 data, b_2 l) { l.b(t, info, data); }
    public static void R(b_2.a_2 t, e_2 v, b_2 l) { l.c(t, v); }
    public static void x(b_2.a_2 t, Exception v, b_2 l) { l.b(t, v); }
}

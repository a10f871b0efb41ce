/*
 * Holds three captured objects used in one of two ways. invoke forwards them with a listener to
 * a_2.J. c() instead treats them as a u4.b_2, a transport context and an event.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.l.p_2;

import o4.FieldAdapter;
import o4.q;

public final class r0_2 implements p_2.a_2, x4.b_2.a_2 {

    public final Object c, d;

    public final Object e;

    public r0_2(final Object o, final Object o2, final Object o3) {
        this.c = o;
        this.d = o2;
        this.e = o3;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.J((b_2.a_2) this.c, (j_2) this.d, (com.applovin.exoplayer2.h.m_2) this.e, (b_2) listener);
    }

    /**
     * Calls target.d.i with the context and event first, then target.a.a with the same context and
     * 1. It always returns null.
     */
    @Override
    public final Object c() {
        final u4.b_2 target = (u4.b_2) this.c;
        final q transportContext = (q) this.d;
        final FieldAdapter eventInternal = (FieldAdapter) this.e;
        target.d.i(transportContext, eventInternal);
        target.a.a(transportContext, 1);
        return null;
    }
}

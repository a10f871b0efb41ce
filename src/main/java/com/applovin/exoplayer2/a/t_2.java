/*
 * Runs a listener notification chosen by a type code, either through a static a_2 handler or
 * straight on an l1_2.c_2 listener, using a captured object.
 */
package com.applovin.exoplayer2.a;

import a5.j1_2;
import a5.l1_2;

import app.core.util.ListenerSet;

import com.applovin.exoplayer2.l.p_2;

public final class t_2 implements p_2.a_2, ListenerSet.ListenerEvent {

    public final int c;

    public final Object d;

    public t_2(final Object target, final int type) {
        this.c = type;
        this.d = target;
    }

    @Override
    public final void invoke(Object o) {
        switch (c) {
            case 0:
                a_2.I((b_2.a_2) d, (b_2) o);
                break;
            // For any type other than 0, the captured object must be a j1_2. Its g value is given
            // to the listener's G and then to J, in that order.
            default:
                j1_2 state = (j1_2) d;
                final l1_2.c_2 listener = (l1_2.c_2) o;
                int m0 = a5.i0_2.m0;
                listener.G(state.g);
                listener.J(state.g);
                break;
        }
    }
}

/*
 * Sends a listener notification that carries a captured object and an int, routed by a type code.
 */
package com.applovin.exoplayer2.a;

import a5.j1_2;
import a5.l1_2;

import app.core.util.ListenerSet;

import com.applovin.exoplayer2.l.p_2;

public final class x_2 implements p_2.a_2, ListenerSet.ListenerEvent {

    public final int c;

    public final Object e;

    /**
     * An int passed along unchanged, either to a_2.n or as the second argument of the listener's
     * r0.
     */
    public final int d;

    public x_2(final Object target, final int index, final int type) {
        this.c = type;
        this.e = target;
        this.d = index;
    }

    @Override
    public final void invoke(final Object o) {
        switch (c) {
            case 0:
                a_2.n((b_2.a_2) e, d, (b_2) o);
                break;
            // Any type other than 0 needs e to be a j1_2. Its l value goes to r0 together with d.
            default:
                j1_2 state = (j1_2) e;
                int k = d;
                final l1_2.c_2 listener = (l1_2.c_2) o;
                int m0 = a5.i0_2.m0;
                listener.r0(state.l, k);
                break;
        }
    }
}

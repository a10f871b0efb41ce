/*
 * Sends one of three listener notifications, chosen by a type code. Only type 0 uses the two
 * captured objects.
 */
package com.applovin.exoplayer2.a;

import app.core.util.ListenerSet;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;

public final class u_2 implements p_2.a_2, ListenerSet.ListenerEvent {

    public final int c;

    public final Object d, e;

    public u_2(final Object d, final Object e, final int c) {
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public final void invoke(Object listener) {
        final int i = this.c;
        switch (i) {
            case 0:
                // Type 0 needs d to be a b_2.a_2 and e to be an e_2, or the casts fail.
                a_2.R((b_2.a_2) this.d, (e_2) this.e, (b_2) listener);
                break;
            case 1:
                ((b5.b_2) listener).s0();
                break;
            default:
                ((b5.b_2) listener).E0();
                break;
        }
    }
}

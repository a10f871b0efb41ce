/*
 * Pairs a type code with two captured objects, either to notify a listener or to run a query
 * through WallpaperPrefs.
 */
package com.applovin.exoplayer2.a;

import app.core.util.ListenerSet;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;

import o4.q;

import v4.WallpaperPrefs;

public final class s0_2 implements p_2.a_2, x4.b_2.a_2, ListenerSet.ListenerEvent {

    /**
     * Only invoke reads this. Type 0 goes to a_2.G, and every other value calls q0 on the
     * listener.
     */
    public final int c;

    public final Object d, e;

    public s0_2(final Object target, final Object value, final int type) {
        this.c = type;
        this.d = target;
        this.e = value;
    }

    @Override
    public final void invoke(Object listener) {
        final int i = this.c;
        switch (i) {
            case 0:
                a_2.G((b_2.a_2) this.d, (e_2) this.e, (b_2) listener);
                break;
            default:
                b5.b_2 eventListener = (b5.b_2) listener;
                eventListener.q0();
                break;
        }
    }

    /**
     * Ignores the type. It returns whatever prefs.c.H yields for the captured transport context.
     */
    @Override
    public final Object c() {
        final WallpaperPrefs prefs = (WallpaperPrefs) this.d;
        final q transportContext = (q)  this.e;
        return prefs.c.H(transportContext);
    }
}

package com.applovin.exoplayer2.b;

import com.applovin.exoplayer2.m.n_2;

/**
 * R8-merged lambda; kind 1 is the video EventDispatcher's error post: hands the codec error to the
 * listener (n_2.a_2.a).
 */
public final class c0_2 implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;

    public c0_2(Object target, Object argument, int kind) {
        this.c = kind;
        this.d = target;
        this.e = argument;
    }

    @Override
    public final void run() {
        n_2.a_2.a((n_2.a_2) d, (Exception) e);
    }
}

/*
 * fromBundle hands the bundle straight to o.b and returns its result; the kind stored in a is
 * never read, and e is the shared kind-0 instance.
 */
package com.applovin.exoplayer2.e.b;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.m.o;

/**
 * R8-merged lambda; e is VideoSize's Bundleable creator (o::b).
 */
public final class d_2 implements g_2.a_2 {
    public static final d_2 e = new d_2(0);
    public final int a;

    public d_2(int kind) {
        this.a = kind;
    }

    @Override
    public final g_2 fromBundle(Bundle bundle) {
        return o.b(bundle);
    }
}

/*
 * Immutable video size value with value equality. It holds width b, height c, unapplied rotation
 * degrees d and pixel width-to-height ratio e. It can be rebuilt from a Bundle, where missing keys
 * fall back to 0, 0, 0 and 1f.
 */
package com.applovin.exoplayer2.m;

import android.os.Bundle;

public final class o implements com.applovin.exoplayer2.g_2 {
    public static final o a = new o(0, 0);

    public static final com.applovin.exoplayer2.g_2.a_2<o> f = com.applovin.exoplayer2.e.b.d_2.e;
    public final int c;
    public final float e;
    public final int d;
    public final int b;

    public o(int width, int height) {
        this(width, height, 0, 1f);
    }

    private static String a(int field) {
        // Keys are the field index written in base 36, so indexes 0 to 3 give the keys "0" to "3".
        return Integer.toString(field, 36);
    }

    private static o a(Bundle bundle) {
        int width = bundle.getInt(a(0), 0);
        int height = bundle.getInt(a(1), 0);
        int unappliedRotationDegrees = bundle.getInt(a(2), 0);
        float pixelWidthHeightRatio = bundle.getFloat(a(3), 1f);
        return new o(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    public static o b(Bundle bundle) {
        return a(bundle);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof o) {
            o other = (o) obj;
            return b == other.b && c == other.c && d == other.d && e == other.e;
        } else return false;
    }

    @Override
    public int hashCode() {
        // Worked example for a, the 0 by 0 size with ratio 1f: 217 * 31 * 31 * 31 = 6464647, plus
        // the raw bits of 1f (1065353216), gives 1071817863.
        return ((((((217 + b) * 31) + c) * 31) + d) * 31) + Float.floatToRawIntBits(e);
    }

    public o(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        this.b = width;
        this.c = height;
        this.d = unappliedRotationDegrees;
        this.e = pixelWidthHeightRatio;
    }
}

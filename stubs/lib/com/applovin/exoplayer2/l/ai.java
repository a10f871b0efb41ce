// Stand-in for AppLovin's repackaged ExoPlayer Util: a is castNonNull.
package com.applovin.exoplayer2.l;

public final class ai {
    public static <T> T a(T value) { return value; }
}

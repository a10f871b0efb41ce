// Stand-in for AppLovin's repackaged ExoPlayer Format (no member is used).
package com.applovin.exoplayer2;

public final class v_2 {}

// Stand-in for AppLovin's repackaged ExoPlayer TrackGroupArray (no member is used).
package com.applovin.exoplayer2.h;

public final class ad_2 {}

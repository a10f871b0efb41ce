// Stand-in for AppLovin's repackaged ExoPlayer MediaItem (no member is used).
package com.applovin.exoplayer2;

public final class ab_2 {}

// Stand-in for AppLovin's repackaged ExoPlayer TrackSelectionArray (no member is used).
package com.applovin.exoplayer2.j;

public final class h_2 {}

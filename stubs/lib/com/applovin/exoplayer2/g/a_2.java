// Stand-in for AppLovin's repackaged ExoPlayer Metadata (no member is used).
package com.applovin.exoplayer2.g;

public final class a_2 {}

// Stand-in for AppLovin's repackaged ExoPlayer LoadEventInfo (no member is used).
package com.applovin.exoplayer2.h;

public final class j_2 {}

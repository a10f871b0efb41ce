// Stand-in for AppLovin's repackaged ExoPlayer Timeline (no member is used).
package com.applovin.exoplayer2;

public abstract class ba_2 {}

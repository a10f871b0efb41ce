// Stand-in for AppLovin's repackaged ExoPlayer PlaybackParameters (no member is used).
package com.applovin.exoplayer2;

public final class ak {}

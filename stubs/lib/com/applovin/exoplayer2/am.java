// Stand-in for AppLovin's repackaged ExoPlayer MediaMetadata (no member is used).
package com.applovin.exoplayer2;

public final class am {}

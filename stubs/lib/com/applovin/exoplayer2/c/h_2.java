// Stand-in for AppLovin's repackaged ExoPlayer DecoderReuseEvaluation (no member is used).
package com.applovin.exoplayer2.c;

public final class h_2 {}

// Stand-in for AppLovin's repackaged ExoPlayer PlaybackException.
package com.applovin.exoplayer2;

public class ac_2 extends Exception {}

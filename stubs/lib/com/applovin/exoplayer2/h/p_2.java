// Stand-in for AppLovin's repackaged ExoPlayer MediaSource, with its MediaPeriodId (a_2).
package com.applovin.exoplayer2.h;

public interface p_2 {
    final class a_2 {}
}

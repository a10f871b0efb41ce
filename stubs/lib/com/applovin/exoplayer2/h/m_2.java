// Stand-in for AppLovin's repackaged ExoPlayer MediaLoadData (no member is used).
package com.applovin.exoplayer2.h;

public final class m_2 {}

// Stand-in for AppLovin's repackaged ExoPlayer Player, with its Commands (a_2) and PositionInfo (e_2).
package com.applovin.exoplayer2;

public interface an {
    final class a_2 {}

    final class e_2 {}
}

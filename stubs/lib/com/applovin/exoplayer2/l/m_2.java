// Stand-in for AppLovin's repackaged ExoPlayer FlagSet: a() is its size, b(i) the i-th flag.
package com.applovin.exoplayer2.l;

public final class m_2 {
    public final int[] flags;

    public m_2(int... flags) { this.flags = flags; }

    public int a() { return flags.length; }

    public int b(int index) { return flags[index]; }
}

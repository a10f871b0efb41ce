// Stand-in for AppLovin's repackaged ExoPlayer DecoderCounters: a() is ensureUpdated (a memory
// barrier in the original), which here has nothing to publish.
package com.applovin.exoplayer2.c;

public final class e_2 {
    public synchronized void a() {}
}

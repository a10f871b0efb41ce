/*
 * Static hooks, one per n_2 callback, each taking the listener as its first argument followed by
 * that callback's parameters. Every body is empty, so calling any of them has no effect and never
 * reaches the listener.
 */
package com.applovin.exoplayer2.m;

import com.applovin.exoplayer2.v_2;

public final class q {

    public static void c(n_2 videoListener, com.applovin.exoplayer2.c.e_2 decoderCounters) {
    }

    public static void e(n_2 videoListener, v_2 format, com.applovin.exoplayer2.c.h_2 decoderReuseEvaluation) {
    }

    public static void k(n_2 videoListener, com.applovin.exoplayer2.c.e_2 decoderCounters) {
    }

    public static void b(n_2 videoListener, long totalProcessingOffsetUs, int frameCount) {
    }

    public static void d(n_2 videoListener, o videoSize) {
    }

    public static void g(n_2 videoListener, Object output, long renderTimeMs) {
    }

    public static void a(n_2 videoListener, int count, long elapsedMs) {
    }

    public static void i(n_2 videoListener, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    /**
     * Counterpart of the deprecated a_(format) callback, carrying the same deprecation.
     */
    @Deprecated
    public static void j(n_2 videoListener, v_2 format) {
    }

    public static void f(n_2 videoListener, Exception exception) {
    }

    public static void h(n_2 videoListener, String decoderName) {
    }
}

/*
 * Defines callbacks for video decoder and rendering events, plus a dispatcher, a_2, that delivers
 * them on a Handler. Each public dispatcher method posts a task to that handler. The task is
 * either a lambda or one of the r_2, u_2, t_2 or c0_2 runnables. On the handler's thread, a
 * private method then passes the values to the listener through ai.a. The shown runnables reach
 * those private methods through static helpers. For example, r_2 with kind 0 calls e, which calls
 * d, which calls the listener's a(decoderCounters).
 */
package com.applovin.exoplayer2.m;

import android.os.Handler;
import android.os.SystemClock;

import com.applovin.exoplayer2.b.c0_2;
import com.applovin.exoplayer2.l.ai;
import com.applovin.exoplayer2.v_2;

public interface n_2 {
    void a(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void b(com.applovin.exoplayer2.c.e_2 decoderCounters);

    void a(com.applovin.exoplayer2.c.e_2 decoderCounters);

    void a(int count, long elapsedMs);

    void a(long totalProcessingOffsetUs, int frameCount);

    void a(v_2 format, com.applovin.exoplayer2.c.h_2 decoderReuseEvaluation);

    void a(Exception error);

    void a(o videoSize);

    void a(String decoderName);

    /**
     * renderTimeMs comes from SystemClock.elapsedRealtime, read when the dispatcher is asked to
     * report the output, not when the handler later runs the task.
     */
    void a(Object output, long renderTimeMs);

    /**
     * The dispatcher calls this with the same format just before the two-argument a(format,
     * decoderReuseEvaluation), so a listener gets both calls in that order.
     */
    @Deprecated
    void a_(v_2 format);

    final class a_2 {
        private final Handler a;
        private final n_2 b;

        public a_2(Handler handler, n_2 listener) {
            // The handler is kept only when the listener is non-null. That null handler is what
            // makes every public method below skip posting.
            a = listener != null ? com.applovin.exoplayer2.l.a_2.b(handler) : null;
            this.b = listener;
        }

        private void b(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            ai.a(b).a(decoderName, initializedTimestampMs, initializationDurationMs);
        }

        private void c(com.applovin.exoplayer2.c.e_2 decoderCounters) {
            // When reached from the public b, decoderCounters.a() has already run on the caller's
            // thread, so it runs a second time here on the handler thread before the listener's b
            // gets the object.
            decoderCounters.a();
            ai.a(b).b(decoderCounters);
        }

        private void d(com.applovin.exoplayer2.c.e_2 decoderCounters) {
            ai.a(b).a(decoderCounters);
        }

        public void a(com.applovin.exoplayer2.c.e_2 decoderCounters) {
            if (a != null) a.post(new r_2(this, decoderCounters, 0));
        }

        private void b(v_2 format, com.applovin.exoplayer2.c.h_2 decoderReuseEvaluation) {
            ai.a(b).a_(format);
            ai.a(b).a(format, decoderReuseEvaluation);
        }

        public void a(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            if (a != null) a.post(() -> b(decoderName, initializedTimestampMs, initializationDurationMs));
        }

        private void b(int count, long elapsedMs) {
            ai.a(b).a(count, elapsedMs);
        }

        public void a(v_2 format, com.applovin.exoplayer2.c.h_2 decoderReuseEvaluation) {
            if (a != null) a.post(new u_2(this, format, decoderReuseEvaluation, 0));
        }

        private void b(long totalProcessingOffsetUs, int frameCount) {
            ai.a(b).a(totalProcessingOffsetUs, frameCount);
        }

        public void a(int droppedFrameCount, long elapsedMs) {
            if (a != null) a.post(() -> b(droppedFrameCount, elapsedMs));
        }

        private void b(o videoSize) {
            ai.a(b).a(videoSize);
        }

        private void b(String decoderName) {
            ai.a(b).a(decoderName);
        }

        public void a(long totalProcessingOffsetUs, int frameCount) {
            if (a != null) a.post(() -> b(totalProcessingOffsetUs, frameCount));
        }

        public void b(com.applovin.exoplayer2.c.e_2 decoderCounters) {
            // Unlike the other public methods, this does work on the calling thread: it calls
            // decoderCounters.a() even when there is no handler and nothing gets posted.
            decoderCounters.a();
            if (a != null) a.post(() -> c(decoderCounters));
        }

        public void a(o videoSize) {
            if (a != null) a.post(new t_2(this, videoSize, 0));
        }

        private void b(Exception error) {
            ai.a(b).a(error);
        }

        public void a(Object output) {
            if (a != null) {
                // The time is read before posting, so the listener gets the moment of this call
                // rather than the later moment when the handler runs the task.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                a.post(() -> a(output, elapsedRealtime));
            }
        }

        private void a(Object output, long renderTimeMs) {
            ai.a(b).a(output, renderTimeMs);
        }

        public void a(String decoderName) {
            if (a != null) a.post(() -> b(decoderName));
        }

        public void a(Exception error) {
            if (a != null) a.post(new c0_2(this, error, 1));
        }

        /**
         * These static helpers let runnables outside this class call its private methods: s_2 kind
         * 0 goes through d, r_2 through e, u_2 through c and t_2 through h.
         */
        public static void a(a_2 dispatcher, Exception error) {
            dispatcher.b(error);
        }

        public static void c(a_2 dispatcher, v_2 format, com.applovin.exoplayer2.c.h_2 decoderReuseEvaluation) {
            dispatcher.b(format, decoderReuseEvaluation);
        }

        public static void d(a_2 dispatcher, com.applovin.exoplayer2.c.e_2 decoderCounters) {
            dispatcher.c(decoderCounters);
        }

        public static void e(a_2 dispatcher, com.applovin.exoplayer2.c.e_2 decoderCounters) {
            dispatcher.d(decoderCounters);
        }

        public static void f(a_2 dispatcher, String decoderName) {
            dispatcher.b(decoderName);
        }

        public static void h(a_2 dispatcher, o videoSize) {
            dispatcher.b(videoSize);
        }
    }
}

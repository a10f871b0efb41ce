/*
 * Runnable holding a target and two arguments, whose kind c chooses the work. Kind 0 hands a
 * format and reuse evaluation to the dispatcher's static c, which calls the listener's deprecated
 * a_ and then its two-argument a. Any other kind wraps a TraceMetric in a PerfMetric and
 * dispatches it, together with a ProcessState, through the TransportManager.
 */
package com.applovin.exoplayer2.m;

import com.applovin.exoplayer2.v_2;

import java.util.Objects;

import logging.Logger;
import metrics.PerfMetric;
import metrics.ProcessState;
import metrics.TraceMetric;
import perf.TransportManager;

public final class u_2 implements Runnable {
    public final Object e;
    public final Object f;
    public final Object d;
    public final int c;

    public u_2(Object target, Object first, Object second, int kind) {
        this.c = kind;
        this.d = target;
        this.e = first;
        this.f = second;
    }

    @Override
    public final void run() {
        switch (this.c) {
            case 0:
                n_2.a_2.c((n_2.a_2) this.d, (v_2) this.e, (com.applovin.exoplayer2.c.h_2) this.f);
                return;
            default:
                TransportManager transportManager = (TransportManager) this.d;
                TraceMetric traceMetric = (TraceMetric) this.e;
                ProcessState processState = (ProcessState) this.f;
                Logger logger = TransportManager.logger;
                Objects.requireNonNull(transportManager);
                PerfMetric.Builder builder = PerfMetric.newBuilder();
                // copyOnWrite runs first, and the static setter then writes the trace metric
                // straight into builder.instance rather than through a builder method.
                builder.copyOnWrite();
                PerfMetric.setTraceMetric(builder.instance, traceMetric);
                transportManager.dispatch(builder, processState);
                return;
        }
    }
}

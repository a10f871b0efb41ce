package com.applovin.exoplayer2.l;

import java.util.Set;

import app.core.util.ListenerSet;

/**
 * R8-merged lambda; kind 1 is ListenerSet's queued event: delivers the event to each listener of the
 * snapshot that is not released, and records its flag (-1 = none) for the iteration-finished call.
 */
public final class c0_2 implements Runnable {
    public final int a;
    public final Object b;
    public final int c;
    public final Object d;

    public c0_2(Object listeners, int flags, Object event, int i) {
        this.a = i;
        this.b = listeners;
        this.c = flags;
        this.d = event;
    }

    @Override
    public final void run() {
        for (Object o : (Set) b) {
            ListenerSet.ListenerHolder holder = (ListenerSet.ListenerHolder) o;
            if (!holder.released) {
                if (c != -1) {
                    holder.flagsBuilder.add(c);
                }
                holder.needsIterationFinishedEvent = true;
                ((ListenerSet.ListenerEvent) d).invoke(holder.listener);
            }
        }
    }
}

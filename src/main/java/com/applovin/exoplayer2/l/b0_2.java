package com.applovin.exoplayer2.l;

import android.os.Handler;
import android.os.Message;

import app.core.util.ListenerSet;
import com.google.android.exoplayer2.util.FlagSet;

/**
 * R8-merged lambda; kind 1 is ListenerSet's handler callback: each listener that got events since
 * the last round gets one iteration-finished call with their flags. A newer message stops the round.
 */
public final class b0_2 implements Handler.Callback {
    public final int a;
    public final Object b;

    public b0_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final boolean handleMessage(Message message) {
        ListenerSet set = (ListenerSet) b;
        for (Object o : set.listeners) {
            ListenerSet.ListenerHolder holder = (ListenerSet.ListenerHolder) o;
            if (!holder.released && holder.needsIterationFinishedEvent) {
                FlagSet flags = holder.flagsBuilder.build();
                holder.flagsBuilder = new FlagSet.Builder();
                holder.needsIterationFinishedEvent = false;
                set.invoker.invoke(holder.listener, flags);
            }
            if (set.handler.hasMessages(0)) {
                break;
            }
        }
        return true;
    }
}

/*
 * Delivers events to a set of listener holders through two queues. queueEvent wraps a snapshot of
 * the current listeners in a runnable on pendingQueue, and flushEvents moves pending runnables to
 * flushingQueue and runs them in order. A flush started while another is running only appends, so
 * events queued from inside a listener run after the current one rather than nested within it.
 * release gives each holder that asks for it a final invoker call with its accumulated flags, then
 * empties the set.
 */
package app.core.util;

import android.os.Looper;
import com.google.android.exoplayer2.util.FlagSet;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet<T> {
    public final CopyOnWriteArraySet<ListenerHolder<T>> listeners;
    public final ArrayDeque<Runnable> pendingQueue;
    public final HandlerWrapper handler;
    public final ArrayDeque<Runnable> flushingQueue;
    public final ListenerInvoker<T> invoker;
    public final Clock clock;
    public boolean released;

    public ListenerSet(CopyOnWriteArraySet<ListenerHolder<T>> listeners, Looper looper, Clock clock, ListenerInvoker<T> invoker) {
        this.clock = clock;
        this.listeners = listeners;
        this.invoker = invoker;
        this.flushingQueue = new ArrayDeque<>();
        this.pendingQueue = new ArrayDeque<>();
        // The handler is bound to the given looper through the clock, with a callback object that
        // receives this set.
        HandlerWrapper newHandler = clock.createHandler(looper, new com.applovin.exoplayer2.l.b0_2(this, 1));
        this.handler = newHandler;
    }

    public void flushEvents() {
        if (pendingQueue.isEmpty()) {
            return;
        }
        // The empty message with what 0 is sent only when the handler reports none pending, so
        // repeated flushes do not stack messages.
        if (!handler.hasPendingMessages()) {

            HandlerWrapper handler1 = this.handler;
            HandlerWrapper.Message message = handler1.obtainEmptyMessage(0);
            handler1.sendMessage(message);
        }
        // A non-empty flushingQueue means an outer flushEvents call is still inside its loop, for
        // example because a running event flushed more events.
        boolean isFlushing = !flushingQueue.isEmpty();
        flushingQueue.addAll(pendingQueue);
        pendingQueue.clear();
        if (isFlushing) {
            return;
        }
        while (!flushingQueue.isEmpty()) {
            // The runnable is removed only after it runs, so the queue stays non-empty during the
            // call; this is what lets a nested flushEvents see isFlushing as true.
            flushingQueue.peekFirst().run();
            flushingQueue.removeFirst();
        }
    }

    public void queueEvent(int flags, ListenerEvent<T> event) {
        // The runnable gets a copy of the listener set, so listeners added or removed after
        // queuing do not change the set it was built with.
        CopyOnWriteArraySet<ListenerHolder<T>> tmp = new CopyOnWriteArraySet<>(listeners);

        Runnable runnable = new com.applovin.exoplayer2.l.c0_2(tmp, flags, event, 1);
        pendingQueue.add(runnable);
    }

    public void release() {
        Iterator<ListenerHolder<T>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ListenerHolder<T> element = iterator.next();
            ListenerInvoker<T> invoker1 = invoker;
            element.released = true;
            // Holders flagged needsIterationFinishedEvent get one last invoker call with the flags
            // built so far, before the set is cleared.
            if (element.needsIterationFinishedEvent) {
                invoker1.invoke(element.listener, element.flagsBuilder.build());
            }
        }
        listeners.clear();
        released = true;
    }

    public void enqueueAndFlush(int eventFlag, ListenerEvent<T> event) {
        queueEvent(eventFlag, event);
        flushEvents();
    }

    public interface ListenerEvent<T> {
        void invoke(T listener);
    }

    public interface ListenerInvoker<T> {
        void invoke(T listener, FlagSet flags);
    }

    /**
     * Equality and hash use only the wrapped listener, so the set keeps at most one holder per
     * equal listener, and a new holder for the same listener matches an existing one.
     */
    public static final class ListenerHolder<T> {
        public final T listener;
        public FlagSet.Builder flagsBuilder;
        public boolean released;
        public boolean needsIterationFinishedEvent;

        public ListenerHolder(T listener) {
            this.listener = listener;
            this.flagsBuilder = new FlagSet.Builder();
        }

        @Override
        public boolean equals(Object p) {
            if (this == p) return true;
            if (p == null || getClass() != p.getClass()) return false;

            ListenerHolder<?> that = (ListenerHolder<?>) p;

            return listener.equals(that.listener);
        }

        @Override
        public int hashCode() {
            return listener.hashCode();
        }

    }
}

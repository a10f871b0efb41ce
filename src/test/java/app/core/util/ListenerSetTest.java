/*
 * Drives ListenerSet with a fake clock whose handler keeps messages in a list. This lets the test
 * decide when the iteration-finished callback fires.
 */
package app.core.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Handler;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListenerSetTest {
    private final List<String> log = new ArrayList<>();
    private final List<Integer> pending = new ArrayList<>();
    /**
     * Captured from the clock so the test can deliver the held message itself.
     */
    private Handler.Callback callback;

    /** A handler that keeps posted messages until the test delivers them. */
    private final Clock clock = (looper, cb) -> {
        callback = cb;
        return (HandlerWrapper) Proxy.newProxyInstance(HandlerWrapper.class.getClassLoader(),
                new Class<?>[] {HandlerWrapper.class}, (p, m, a) -> {
                    switch (m.getName()) {
                        case "hasMessages":
                        case "hasPendingMessages": return !pending.isEmpty();
                        case "obtainEmptyMessage": return null;
                        case "sendMessage": pending.add(0); return true;
                        // Any other handler method fails the test, which pins down the handler
                        // calls ListenerSet may make.
                        default: throw new UnsupportedOperationException(m.getName());
                    }
                });
    };

    @Test
    public void nestedEventsRunInQueueOrderAndIterationFinishedCarriesTheFlags() {
        CopyOnWriteArraySet<ListenerSet.ListenerHolder<String>> holders = new CopyOnWriteArraySet<>();
        holders.add(new ListenerSet.ListenerHolder<>("L"));
        ListenerSet<String> set = new ListenerSet<>(holders, null, clock,
                (listener, flags) -> log.add(listener + " finished " + flags.size() + ":" + flags.contains(7)));

        set.queueEvent(7, listener -> {
            log.add(listener + " a");
            // Queued from inside a running event, so it goes behind "b" instead of running at
            // once.
            set.enqueueAndFlush(8, l -> log.add(l + " c"));
        });
        set.queueEvent(-1, listener -> log.add(listener + " b"));
        set.flushEvents();
        assertEquals(List.of("L a", "L b", "L c"), log);

        pending.clear();
        // Delivering the held message reports the flags gathered since the last report: 7 and 8,
        // but not -1.
        callback.handleMessage(null);
        assertEquals("L finished 2:true", log.get(3));

        set.queueEvent(9, listener -> log.add(listener + " d"));
        set.flushEvents();
        // release reports the undelivered flags, here only 9, at once, with no handler message
        // delivered.
        set.release();
        assertEquals(List.of("L a", "L b", "L c", "L finished 2:true", "L d", "L finished 1:false"), log);
        set.enqueueAndFlush(1, listener -> log.add("after release"));
        // After release, new events are ignored.
        assertEquals(6, log.size());
    }
}

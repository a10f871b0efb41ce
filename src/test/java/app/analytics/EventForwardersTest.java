/*
 * Feeds events into the two forwarders through a fake source and checks what they pass on to the
 * relay. The source only collects listeners, so listeners.get(0) is the one each forwarder
 * registered. The relay flattens every forwarded call into a string.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventForwardersTest {
    private final List<eventsource.EventSource.Listener> listeners = new ArrayList<>();
    private final List<String> sent = new ArrayList<>();
    private final eventsource.EventSource source = listeners::add;
    /**
     * Each record is the code and the name, falling back to the "events" extra; for code 3 it also
     * adds the timestamp and the param "v".
     */
    private final relay.EventRelay relay = (code, extras) -> sent.add(code + " " + extras.getString("name", extras.getString("events"))
            + (code == 3 ? " " + extras.getLong("timestampInMillis") + " " + extras.getBundle("params").getInt("v") : ""));

    /**
     * EventNames.excluded and EventNameMapper.names are static, so they are emptied after each
     * test to keep the tests apart.
     */
    @After
    public void clearTables() {
        EventNames.excluded.clear();
        naming.EventNameMapper.names.clear();
    }

    @Test
    public void customEventsSkipCrashesAndExcludedNames() {
        EventNames.excluded.add("_internal");
        new CustomEventRegistrar(source, relay);
        Bundle params = new Bundle();
        params.putInt("v", 4);
        listeners.get(0).onEvent("crash", "boom", params, 1L);
        listeners.get(0).onEvent("app", "_internal", params, 2L);
        listeners.get(0).onEvent(null, "x", params, 3L);
        listeners.get(0).onEvent("app", "level_up", params, 4L);
        // Only level_up survives, sent with code 3, timestamp 4 and v 4; the crash-origin,
        // excluded and null-origin events are dropped.
        assertEquals(List.of("3 level_up 4 4"), sent);
    }

    @Test
    public void filteredEventsForwardOnlyNamesInTheSetUnderTheirPublicName() {
        EventFilterState state = new EventFilterState(source, relay);
        state.blockedEvents.add("_s");
        state.blockedEvents.add("purchase");
        naming.EventNameMapper.names.put("_s", "session_start");
        for (String name : new String[] {"_s", "other", "purchase"}) {
            listeners.get(0).onEvent("app", name, new Bundle(), 0L);
        }
        // "other" is not in blockedEvents and is dropped. "_s" goes out as session_start, and
        // "purchase", which has no mapping, keeps its own name.
        assertEquals(List.of("2 session_start", "2 purchase"), sent);
    }
}

package app.analytics;

import android.os.Bundle;

// Responsible for forwarding custom events to an event sink
public final class CustomEventForwarder implements eventsource.EventSource.Listener {

    // Reference to the registrar holding the sink
    public final CustomEventRegistrar owner;

    public CustomEventForwarder(CustomEventRegistrar owner) {
        this.owner = owner;
    }

    @Override
    // Sends event data to the sink unless the origin is missing or "crash", or the event name is excluded
    public final void onEvent(String origin, String eventName, Bundle params, long timestamp) {
        if (origin == null || origin.equals("crash")) {
            return;
        }

        // Skip excluded event names
        if (EventNames.excluded.contains(eventName)) {
            return;
        }

        Bundle eventData = new Bundle();
        eventData.putString("name", eventName);
        eventData.putLong("timestampInMillis", timestamp);
        eventData.putBundle("params", params);

        // Send the composed event data to the sink with identifier 3
        ((relay.EventRelay) owner.sink).dispatch(3, eventData);
    }
}

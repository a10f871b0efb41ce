package app.analytics;

import android.os.Bundle;

import java.util.HashSet;

// Listens to events from the event source and forwards the selected ones to the sink
public final class EventForwarder implements eventsource.EventSource.Listener {
    
    // Reference to the event filter state
    public final EventFilterState owner;

    public EventForwarder(EventFilterState eventFilterState) {
        this.owner = eventFilterState;
    }

    @Override
    // Forward events whose names are in the owner's set
    public final void onEvent(String origin, String eventName, Bundle params, long timestamp) {
        if (!owner.blockedEvents.contains(eventName)) { // Skip events that are not in the set
            return;
        }
        Bundle forwardedParams = new Bundle();
        // Use the mapped event name when one exists and put it into params
        HashSet<String> blockedEvents = EventNames.excluded;
        String mappedEvent = naming.EventNameMapper.lookup(eventName);
        if (mappedEvent == null) mappedEvent = eventName;
        forwardedParams.putString("events", mappedEvent);
        // Forward event to sink with type code 2
        ((relay.EventRelay) owner.sink).dispatch(2, forwardedParams);
    }
}

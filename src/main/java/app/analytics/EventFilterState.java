package app.analytics;

import java.util.HashSet;

// Holds the sink and the set of event names used when forwarding events
public final class EventFilterState {

    // Destination sink to receive forwarded events
    public final hub.EventHub.Receiver sink;

    // Event names checked before forwarding to the sink
    public final HashSet blockedEvents;

    public EventFilterState(eventsource.EventSource eventProvider, hub.EventHub.Receiver eventSink) {
        // Assign the provided sink
        sink = eventSink;

        // Register an event listener for forwarding events to the sink
        eventProvider.registerListener(new EventForwarder(this));

        // Initialize the event name set
        blockedEvents = new HashSet<>();
    }
}

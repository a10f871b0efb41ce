package app.analytics;

// Handles forwarding custom events to a configured sink when registered with an event provider
public final class CustomEventRegistrar {

    // The sink that receives forwarded event payloads
    public final hub.EventHub.Receiver sink;

    public CustomEventRegistrar(eventsource.EventSource eventProvider,
hub.EventHub.Receiver eventSink) {
        this.sink = eventSink;
        eventProvider.registerListener(new CustomEventForwarder(this));
    }
}

// Stand-in for an ads-SDK module holding the request tracker.
package app.core;

public final class TrackerModule {
    public final RequestTracker tracker;

    public TrackerModule(RequestTracker tracker) { this.tracker = tracker; }
}

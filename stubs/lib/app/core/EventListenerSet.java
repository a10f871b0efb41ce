// Stand-in for the ads SDK's set of event listeners.
package app.core;

import java.util.Set;

public final class EventListenerSet {
    public final Set listeners;

    public EventListenerSet(Set listeners) { this.listeners = listeners; }
}

// Stand-in for the ads SDK's set of ad listeners.
package app.core;

import java.util.Set;

public final class ListenerSet {
    public final Set listeners;

    public ListenerSet(Set listeners) { this.listeners = listeners; }
}

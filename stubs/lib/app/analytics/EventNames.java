// Stand-in for the analytics connector's set of event names that are never forwarded.
package app.analytics;

import java.util.HashSet;

public final class EventNames {
    public static final HashSet<String> excluded = new HashSet<>();
}

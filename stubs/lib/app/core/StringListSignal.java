// Stand-in for the ads SDK's list-of-names signal.
package app.core;

import java.util.List;

public final class StringListSignal {
    public final List names;

    public StringListSignal(List names) { this.names = names; }
}

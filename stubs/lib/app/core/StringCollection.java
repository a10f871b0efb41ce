// Stand-in for an ads-SDK internal: a collection of strings.
package app.core;

import java.util.Collection;

public class StringCollection {
    public final Collection<String> values;

    public StringCollection(Collection<String> values) { this.values = values; }
}

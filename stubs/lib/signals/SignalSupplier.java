// Stand-in for Guava's Splitter.Strategy in the ads SDK's shaded copy.
package signals;

import app.core.CharSequenceSource;
import java.util.Iterator;

public interface SignalSupplier {
    Iterator iterator(CharSequenceSource splitter, CharSequence text);
}

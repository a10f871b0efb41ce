// Stand-in for an ads-SDK Dagger provider of a set.
package app.core;

import java.util.Set;

public interface SetFactory extends Provider {
    @Override
    Set get();
}

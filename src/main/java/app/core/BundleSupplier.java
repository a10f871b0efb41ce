/*
 * Factory that returns the wrapped holder's extras, cast to Bundle, on every get call.
 */
package app.core;

import android.os.Bundle;

public final class BundleSupplier implements Factory {
    public final ExtrasHolder source;
    public BundleSupplier(ExtrasHolder u) { source = u; }

    @Override
    public final Object get() {
        return (Bundle)source.extras;
    }
}

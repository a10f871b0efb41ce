/*
 * Copies a stored Bundle into a target Bundle in one of two ways chosen by kind: kind 0 merges its
 * entries, and any other kind nests it under the key shared_pref.
 */
package app.core;

import android.os.Bundle;

public final class BundleWriter implements BundleContributor {
    public final int kind;
    public final Bundle bundle;

    @Override
    public final void write(Object obj) {
        // For kind 0, a null stored bundle leaves the target untouched; the default branch puts it
        // even when null.
        switch (this.kind) {
            case 0:
                Bundle target = (Bundle) obj;
                if (this.bundle != null) {
                    target.putAll(this.bundle);
                    return;
                }
                return;
            default:
                ((Bundle) obj).putBundle("shared_pref", this.bundle);
                return;
        }
    }

    public BundleWriter(Bundle bundle, int i) {
        this.kind = i;
        this.bundle = bundle;
    }
}

// Stand-in for an ads-SDK Dagger module holding the request extras.
package app.core;

import android.os.Bundle;

public class ExtrasHolder {
    public final Bundle extras;

    public ExtrasHolder(Bundle extras) { this.extras = extras; }
}

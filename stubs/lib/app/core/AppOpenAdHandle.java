// Stand-in for the ads SDK's IAppOpenAd binder interface.
package app.core;

import android.os.IInterface;

public interface AppOpenAdHandle extends IInterface {}

/*
 * AdListener for native ad loads; only the load-failure callback is overridden.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdListener extends AdListener {

    // Load failures are ignored.
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
    }
}

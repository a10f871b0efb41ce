/*
 * Ad listener whose only override ignores native ad load failures, leaving them unreported.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdListener2 extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
    }
}

/*
 * Native ad load listener whose failure callback is empty, so a failed load is ignored.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdLoadCallback extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
    }
}

/*
 * Ad listener whose load-failure callback is empty, so a failed ad load gets no reaction.
 */
package app.callbacks;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdFailureListener extends AdListener {

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}

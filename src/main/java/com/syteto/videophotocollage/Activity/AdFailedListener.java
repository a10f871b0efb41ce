/*
 * Ad listener whose onAdFailedToLoad does nothing, so load failures are silently ignored.
 */
package com.syteto.videophotocollage.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdFailedListener extends AdListener {
    public AdFailedListener() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {

    }

}

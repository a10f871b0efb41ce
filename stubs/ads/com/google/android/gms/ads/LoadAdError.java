// Stand-in for com.google.android.gms.ads.LoadAdError of Google Mobile Ads. Every load in this
// stand-in ends with noFill(): code 3 "No fill.", the answer the SDK gives when no ad is available.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Runs the failure callback with a no-fill error on the main thread, as the SDK delivers it. */
    public static void postNoFill(final java.util.function.Consumer<LoadAdError> callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.accept(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
    }
}

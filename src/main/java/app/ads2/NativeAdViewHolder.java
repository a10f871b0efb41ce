/*
 * Keeps a single NativeAdView in a final field that is set once by the constructor.
 */
package app.ads2;

import com.google.android.gms.ads.nativead.NativeAdView;

// Wrapper holding a NativeAdView
public final class NativeAdViewHolder {
    public final NativeAdView adView;

    public NativeAdViewHolder(NativeAdView view) {
        adView = view;
    }
}

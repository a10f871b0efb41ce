// Stand-in for com.google.android.gms.ads.AdView of Google Mobile Ads (a banner; see BaseAdView).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}

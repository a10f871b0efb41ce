// Stand-in for com.google.android.gms.ads.MediaContent of Google Mobile Ads (a native ad's media).
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();
}

/*
 * Video callback attached to native ads with video; the end of a video triggers nothing.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;
public final class NativeAdCallback extends VideoController.VideoLifecycleCallbacks {

    @Override
    public final void onVideoEnd() {

    }
}

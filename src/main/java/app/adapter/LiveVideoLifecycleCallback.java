/*
 * Empty video-end listener attached to live-list native ads with video.
 */
package app.adapter;

public final class LiveVideoLifecycleCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    @Override
    public final void onVideoEnd() {
    }


}

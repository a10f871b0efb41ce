/*
 * Empty video-end listener that ThreeDAdapter2 attaches to native ads with video.
 */
package app.adapter;

public final class ThreeDVideoLifecycleCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    @Override
    public final void onVideoEnd() {
    }
}

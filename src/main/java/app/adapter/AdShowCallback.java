/*
 * Registered by WallpaperAdapter on native ads with video; its video-end hook does nothing.
 */
package app.adapter;

import com.google.android.gms.ads.VideoController;

public final class AdShowCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public final void onVideoEnd() {
    }
}

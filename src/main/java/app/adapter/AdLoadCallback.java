/*
 * Registered by CategoryAdapter on native ads with video; its video-end hook does nothing.
 */
package app.adapter;

import com.google.android.gms.ads.VideoController;

public final class AdLoadCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public final void onVideoEnd() {
    }
}

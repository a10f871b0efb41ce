/*
 * Video lifecycle listener for native ads that does nothing when a video ends.
 */
package app.adapter;

import com.google.android.gms.ads.VideoController;

public final class EmptyAdCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
    }
}

/*
 * Video lifecycle callback whose end-of-video handler does nothing.
 */
package app.adapter;

import com.google.android.gms.ads.VideoController;

public final class NoOpAdCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public final void onVideoEnd() {
    }
}

// Stand-in for AppLovin's repackaged ExoPlayer VideoFrameReleaseHelper: keeps the display's frame
// interval up to date; b_2.a_2 is its display listener.
package com.applovin.exoplayer2.m;

import android.view.Display;

public final class m_2 {
    public long frameIntervalNs = -1;

    public static void a(m_2 helper, Display display) {
        helper.frameIntervalNs = display == null ? -1 : (long) (1_000_000_000L / display.getRefreshRate());
    }

    public interface b_2 {
        interface a_2 {
            void onDefaultDisplayChanged(Display display);
        }
    }
}

// Stand-in for AppLovin's repackaged ExoPlayer ListenerSet: its Event (a_2) and
// IterationFinishedEvent (b_2) callbacks.
package com.applovin.exoplayer2.l;

public final class p_2 {
    public interface a_2 {
        void invoke(Object listener);
    }

    public interface b_2 {
        void invoke(Object listener, m_2 flags);
    }
}

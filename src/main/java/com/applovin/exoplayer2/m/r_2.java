/*
 * Runnable whose kind c chooses the work. Kind 0 passes decoderCounters to the dispatcher's static
 * e, which forwards them to the listener's a. Any other kind first clears the PlaylistBundle's
 * loadPending flag and then loads the given Uri at once.
 */
package com.applovin.exoplayer2.m;

import android.net.Uri;

import playlist.PlaylistTracker;

public final class r_2 implements Runnable {
    public final Object e;
    public final Object d;
    public final int c;

    public r_2(Object target, Object argument, int kind) {
        this.c = kind;
        this.d = target;
        this.e = argument;
    }

    @Override
    public final void run() {
        switch (this.c) {
            case 0:
                n_2.a_2.e((n_2.a_2) d, (com.applovin.exoplayer2.c.e_2) e);
                return;
            default:
                PlaylistTracker.PlaylistBundle bundle = (PlaylistTracker.PlaylistBundle) d;
                Uri uri = (Uri) e;
                bundle.loadPending = false;
                bundle.loadImmediately(uri);
                return;
        }
    }
}

/*
 * Keeps one captured object and a type code, and implements five unrelated callback interfaces.
 * The interface method that is called decides how that object is cast, so an instance works only
 * for the callbacks its object fits.
 */
package com.applovin.exoplayer2.a;

import a5.l1_2;

import app.core.util.ListenerSet;

import android.app.Dialog;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.syteto.videophotocollage.Activity.ThreeDWallpaperDetailsActivity;

import java.util.Iterator;

import app.wallpaper.ResourceDownloadTask;

import n6.c_2;

import v4.q;

public final class t0_2 implements p_2.a_2, x4.b_2.a_2, ListenerSet.ListenerEvent, OnFailureListener, ResourceDownloadTask.a_2 {

    /**
     * Only invoke checks this value. The other four callbacks ignore it.
     */
    public final int c;

    public final Object d;

    public t0_2(final Object target, final int type) {
        this.c = type;
        this.d = target;
    }

    @Override
    public final void invoke(final Object listener) {
        switch (c) {
            case 0:
                a_2.c0((b_2.a_2) this.d, (b_2) listener);
                break;
            // Any type other than 0 treats the captured object as an n6.c_2 and passes it to the
            // listener's i method.
            default:
                c_2 c_2 = (c_2) this.d;
                ((l1_2.c_2) listener).i(c_2);
                break;
        }
    }

    /**
     * Assumes the captured object is a ThreeDWallpaperDetailsActivity and asks it to load its
     * wallpaper package.
     */
    @Override
    public final void a() {
        final ThreeDWallpaperDetailsActivity activity = (ThreeDWallpaperDetailsActivity) this.d;
        final Dialog dialog = ThreeDWallpaperDetailsActivity.loadingDialog;
        activity.loadWallpaperPackage();
    }

    @Override
    public final void onFailure(final Exception ex) {
        // Passes the captured RemoteConfigManager and the failure to its static handler.
        RemoteConfigManager.b((RemoteConfigManager) this.d, ex);
    }

    /**
     * Calls worker.c.a once for each entry returned by worker.b.n(), with 1 each time. It does
     * nothing if that collection is empty, and returns null.
     */
    @Override
    public final Object c() {
        final q worker = (q)this.d;
        final Iterator iterator = worker.b.n().iterator();
        while (iterator.hasNext()) {
            worker.c.a((o4.q) iterator.next(), 1);
        }
        return null;
    }
}

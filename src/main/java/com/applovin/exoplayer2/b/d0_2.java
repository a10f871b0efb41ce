package com.applovin.exoplayer2.b;

import android.view.View;
import android.widget.Toast;

import app.callbacks.RenderCallbackAdapter;

import com.syteto.videophotocollage.Activity.WallpaperEditActivity;

/**
 * R8-merged lambda; kind 1 is the editor's render error, on the UI thread: the message is shown and
 * the editor leaves its busy state (as after a finished render, without reloading the preview).
 */
public final class d0_2 implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;

    public d0_2(Object callback, Object message, int kind) {
        this.c = kind;
        this.d = callback;
        this.e = message;
    }

    @Override
    public final void run() {
        WallpaperEditActivity activity = ((RenderCallbackAdapter) this.d).activity;
        Toast.makeText(activity, (String) this.e, Toast.LENGTH_SHORT).show();
        activity.busy = false;
        activity.processingLayout.setVisibility(View.GONE);
    }
}

/*
 * Runnable whose kind c chooses the work. Kind 0 goes through the dispatcher's static d, which
 * calls a() on the object and then the listener's b. Any other kind runs the "removebg" filter on
 * a Bitmap and hands the result to the activity's UI thread.
 */
package com.applovin.exoplayer2.m;

import android.app.Activity;
import android.graphics.Bitmap;

import com.syteto.videophotocollage.rewall.photoselection.HumanSegmantaionEditActivity;

import app.imaging.NamedFilters;

import java.util.Objects;

import player.PendingTask;

public final class s_2 implements Runnable {
    public final Object e;
    public final Object d;
    public final int c;

    public s_2(Object target, Object argument, int kind) {
        this.c = kind;
        this.d = target;
        this.e = argument;
    }

    @Override
    public final void run() {
        switch (this.c) {
            case 0:
                n_2.a_2.d((n_2.a_2) this.d, (com.applovin.exoplayer2.c.e_2) this.e);
                break;
            default:
                Activity activity = (HumanSegmantaionEditActivity) d;
                Bitmap bitmap = (Bitmap) e;
                int requestCode = HumanSegmantaionEditActivity.requestCode;
                Objects.requireNonNull(activity);
                final Bitmap segmented = NamedFilters.apply(activity, bitmap, "removebg");
                try {
                    // Both the filter and this 500 ms pause block whichever thread runs this task.
                    // Only the PendingTask is moved to the UI thread.
                    Thread.sleep(500);
                } catch (InterruptedException interruptedException) {
                    // An interrupt during the pause is rethrown unchecked, so the segmented bitmap
                    // never reaches the UI.
                    throw new RuntimeException(interruptedException);
                }
                activity.runOnUiThread(new PendingTask(activity, segmented, 2));
                break;
        }
    }
}

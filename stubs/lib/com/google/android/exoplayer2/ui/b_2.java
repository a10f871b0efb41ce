package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * Stand-in for the obfuscated internals of ExoPlayer's DefaultTimeBar that
 * app.ui.handlers.TargetAnimatorListener (kind 0) reaches: the scrubber scale and the seek bounds.
 */
public class b_2 extends View {
    /** Scrubber scale. */
    public float H = 1f;
    /** Seek bounds. */
    public final Rect c = new Rect();

    public b_2(Context context) {
        super(context);
    }
}

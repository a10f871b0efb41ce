/*
 * A RelativeLayout subclass that, on construction, creates an empty Point for screen size and
 * decodes two close-target bitmaps from drawable resources. Two static helpers expose a damped
 * cosine curve and a status-bar height estimated from display density.
 */
package com.syteto.videophotocollage.renderer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syteto.videophotocollage.R;

import java.util.Objects;
import java.util.Random;

public class FloatingAdsView extends RelativeLayout {
    public static final int INITIAL_STATE = 0;
    public final Point screenSize;
    public Bitmap adBitmap;
    public ImageView closeTarget;
    public int startTop;
    public Context context;
    public Bitmap deselectedCloseBitmap;
    public ImageView floatingImage;
    public int lastX;
    public int lastY;
    public Bitmap selectedCloseBitmap;
    public int startLeft;

    public FloatingAdsView(Context context2, AttributeSet attributeSet) {
        super(context2, attributeSet);
        this.screenSize = new Point();
        new Random();
        this.context = context2;
        this.deselectedCloseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.deselected_close);
        this.selectedCloseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.selected_close);
    }

    // Damped cosine oscillation: span * e^(-0.055 * delta) * cos(0.08 * delta)
    public static double dampedOscillation(FloatingAdsView view, long delta, long span) {
        // The view is not otherwise used here, but a null view still throws NullPointerException.
        Objects.requireNonNull(view);
        double d = delta;
        // The amplitude shrinks as delta grows: at delta 0 it equals span, and at delta 20 it is
        // about span * 0.333 because e^-1.1 is about 0.333.
        double amplitude = Math.exp(-0.055 * d) * span;
        // With a frequency of 0.08 per unit of delta, one full swing takes about 78.5 units, so
        // the value changes sign near delta 19.6 and again near 58.9.
        return Math.cos(d * 0.08) * amplitude;
    }

    public static int statusBarHeight(FloatingAdsView view) {
        return view.getStatusBarHeight();
    }

    private int getStatusBarHeight() {
        // The height is taken as a fixed 25dp converted to pixels and rounded up: density 2.0
        // gives 50 pixels, and density 2.625 gives ceil(65.625), which is 66.
        return (int)Math.ceil(25.0f * this.context.getApplicationContext().getResources().getDisplayMetrics().density);
    }
}

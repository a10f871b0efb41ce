package com.syteto.videophotocollage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar behavior that corrects the fling sign so it agrees with the most recent nested scroll
 * direction.
 */
public final class FlingBehavior extends AppBarLayout.Behavior {
    public boolean isScrollingDown;
   public FlingBehavior() {
    }
    public FlingBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    @Override
    public final void l(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View view, int i, int i2, int[] iArr, int i3) {
        super.l(coordinatorLayout, appBarLayout, view, i, i2, iArr, i3);
        // A positive i2 marks the last scroll as downward. This is read later to correct the fling
        // velocity.
        isScrollingDown = i2 > 0;
    }
    @Override
    public final void j(View view, View view2, float f) {
        AppBarLayout appBarLayout = (AppBarLayout) view;
        // flip the fling direction when it disagrees with the last scroll direction
        if ((f > 0.0f && !isScrollingDown) || (f < 0.0f && isScrollingDown)) {
            // Example: f = 1200 after an upward scroll becomes -1200. A velocity of 0 is never
            // changed.
            f *= -1.0f;
        }
        if ((view2 instanceof RecyclerView) && f < 0.0f) {
            RecyclerView recyclerView = (RecyclerView) view2;
            RecyclerView.ViewHolder viewHolder = RecyclerView.K(recyclerView.getChildAt(0));

            if (viewHolder != null)
                viewHolder.getAbsoluteAdapterPosition();
        }
    }
}

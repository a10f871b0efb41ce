/*
 * Changes how the app bar reacts to nested scrolling. It remembers the direction of the latest
 * nested pre-scroll and makes the vertical velocity of a following fling agree with that direction
 * before the default handling runs.
 */
package com.syteto.videophotocollage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class FlingBehavior extends AppBarLayout.Behavior {
    public boolean isScrollingDown;
   public FlingBehavior() {
    }
    /**
     * The two-argument constructor is the one used when the behavior is named in a layout.
     */
    public FlingBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View view, int i, int i2, int[] iArr, int i3) {
        super.onNestedPreScroll(coordinatorLayout, appBarLayout, view, i, i2, iArr, i3);
        // A positive dy counts as scrolling down. Zero or a negative dy counts as not scrolling
        // down.
        isScrollingDown = i2 > 0;
    }
    @Override
    public final boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout view, View view2, float velocityX, float f, boolean consumed) {
        AppBarLayout appBarLayout = (AppBarLayout) view;
        // flip the fling direction when it disagrees with the last scroll direction
        if ((f > 0.0f && !isScrollingDown) || (f < 0.0f && isScrollingDown)) {
            // For example, a velocity of -800 after a last dy of 12 becomes 800.
            f *= -1.0f;
        }
        if ((view2 instanceof RecyclerView) && f < 0.0f) {
            RecyclerView recyclerView = (RecyclerView) view2;
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildCount() > 0 ? recyclerView.getChildViewHolder(recyclerView.getChildAt(0)) : null;

            if (viewHolder != null)
                viewHolder.getAbsoluteAdapterPosition();
        }
        // The velocity, flipped or not, goes on to the default AppBarLayout fling handling.
        return super.onNestedFling(coordinatorLayout, appBarLayout, view2, velocityX, f, consumed);
    }
}

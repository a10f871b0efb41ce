/*
 * Fades the owner's primary, secondary and tertiary controls in step by writing each animation
 * frame's value into their alpha.
 */
package app.ui.handlers;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.Objects;

public final class OverlayAlphaListener implements ValueAnimator.AnimatorUpdateListener {

    public final CropController owner;

    public OverlayAlphaListener(CropController owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        CropController owner = this.owner;
        Objects.requireNonNull(owner);
        // Requires an animator that emits Float values, or the cast throws. A value of 0 makes the
        // controls fully transparent and 1 makes them fully opaque, and null controls are left
        // out.
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        View view = owner.primaryControl;
        if (view != null) {
            view.setAlpha(floatValue);
        }
        View view2 = owner.secondaryControl;
        if (view2 != null) {
            view2.setAlpha(floatValue);
        }
        View view3 = owner.tertiaryControl;
        if (view3 != null) {
            view3.setAlpha(floatValue);
        }
    }

}

/*
 * Copies each animation frame's value into the alpha of the owner's three control views, so they
 * fade together.
 */
package app.ui.handlers;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.Objects;

public final class ControlsAlphaListener implements ValueAnimator.AnimatorUpdateListener {

    public final CropController owner;

    public ControlsAlphaListener(CropController owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        CropController owner = this.owner;
        Objects.requireNonNull(owner);
        // The animator must emit Float values, as one built with ofFloat does, or this cast fails.
        // Null controls are skipped, so a partly built owner still animates the rest.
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

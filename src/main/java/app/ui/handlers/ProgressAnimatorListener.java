/*
 * Forwards every frame of a float animation to the owner's setProgress, so a ValueAnimator drives
 * the crop controller's progress.
 */
package app.ui.handlers;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final CropController owner;

    public ProgressAnimatorListener(CropController owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        CropController owner = this.owner;
        Objects.requireNonNull(owner);
        // The animator must emit Float values, or this cast fails.
        owner.setProgress((Float) valueAnimator.getAnimatedValue());
    }
}

/*
 * Applies each frame of a float animation to one of two targets, chosen by kind.
 */
package app.ui.handlers;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class TargetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final Object target;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kind 0 stores the value in the H field of the b_2 target and passes its c to invalidate,
        // so it redraws. Any other kind passes the value to CropController.setProgress. The target
        // must match the kind and the animator must emit Float values, or a cast throws.
        switch (kind) {
            case 0:
                com.google.android.exoplayer2.ui.b_2 timeBar = (com.google.android.exoplayer2.ui.b_2) target;
                Objects.requireNonNull(timeBar);
                timeBar.H = (Float) valueAnimator.getAnimatedValue();
                timeBar.invalidate(timeBar.c);
                break;
            default:
                CropController cropController = (CropController) target;
                Objects.requireNonNull(cropController);
                cropController.setProgress((Float) valueAnimator.getAnimatedValue());
                break;
        }
    }

    public TargetAnimatorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

}

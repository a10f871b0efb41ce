package app.ui.handlers;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for ExoPlayer's package-private StyledPlayerControlViewLayoutManager, whose R8-merged
 * listeners sit in app.ui.handlers (kind 0 of CropClickListener, WallpaperClickListener,
 * AnimationRunnable, TargetAnimatorListener; ControlsAlphaListener, OverlayAlphaListener,
 * ProgressAnimatorListener, CropLayoutChangeListener): the controls it lays out and animates.
 * Nothing in the app creates one.
 */
public class CropController {
    public ViewGroup container;
    public View primaryControl, secondaryControl, tertiaryControl, leftPanel, rightPanel, overlay;
    /** Whether the controls are in their compact (minimal) form. */
    public boolean isCompact;
    public final ValueAnimator progressAnimator = ValueAnimator.ofFloat(0f, 1f);
    /** How far the controls are moved out: 0 shown, 1 hidden. */
    public float progress;

    /** A click on one of the controls shows the controls again. */
    public static void onControlClick(CropController controller, View view) {
        controller.setProgress(0f);
    }

    public static int measureWidth(View view) {
        return view == null ? 0 : view.getWidth();
    }

    public static int measureHeight(View view) {
        return view == null ? 0 : view.getHeight();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        if (container != null) {
            container.setTranslationY(container.getHeight() * progress);
        }
    }

    /** Shows the secondary control only in the full form. */
    public void updateLayoutForSizeChange() {
        if (secondaryControl != null) {
            secondaryControl.setVisibility(isCompact ? View.GONE : View.VISIBLE);
        }
    }

    /** Lays the panels out again after the width changed. */
    public void onLayoutWidthChanged() {
        if (container != null) {
            container.requestLayout();
        }
    }
}

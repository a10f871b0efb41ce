/*
 * After each layout of the watched view, works out whether the crop controls still fit. It updates
 * the owner's isCompact flag and posts the follow-up work instead of running it inside the layout
 * callback.
 */
package app.ui.handlers;

import android.view.View;


public final class CropLayoutChangeListener implements View.OnLayoutChangeListener {

    public final CropController owner;

    public CropLayoutChangeListener(CropController owner) {
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        CropController owner = this.owner;
        int availableWidth = (owner.container.getWidth() - owner.container.getPaddingLeft()) - owner.container.getPaddingRight();
        int availableHeight = (owner.container.getHeight() - owner.container.getPaddingBottom()) - owner.container.getPaddingTop();
        int primaryWidth = CropController.measureWidth(owner.secondaryControl) - (owner.secondaryControl != null ? owner.secondaryControl.getPaddingRight() + owner.secondaryControl.getPaddingLeft() : 0);
        int primaryHeight = CropController.measureHeight(owner.secondaryControl) - (owner.secondaryControl != null ? owner.secondaryControl.getPaddingBottom() + owner.secondaryControl.getPaddingTop() : 0);
        int leftPanelWidth = CropController.measureWidth(owner.leftPanel);
        int rightPanelWidth = CropController.measureWidth(owner.rightPanel);
        int requiredVertical = primaryHeight + (CropController.measureHeight(owner.overlay) * 2);
        // Compact when the padded container is no wider than the larger of the secondary control
        // and the two panels side by side, or no taller than the secondary control plus twice the
        // overlay height. E.g. a 400 px container with 16 px padding on each side gives 368;
        // panels of 150 + 200 = 350 exceed a 280 control, and 368 > 350, so width alone does not
        // make it compact.
        boolean isCompact = availableWidth <= Math.max(primaryWidth, leftPanelWidth + rightPanelWidth) || availableHeight <= requiredVertical;
        // Only a change of state posts updateLayoutForSizeChange, so repeated layouts in the same
        // state do not queue it again. Posting defers the call until the current layout pass is
        // over.
        if (owner.isCompact != isCompact) {
            owner.isCompact = isCompact;
            view.post(owner::updateLayoutForSizeChange);
        }
        // Runs onLayoutWidthChanged only when the width changed and the layout is not compact.
        if (((right - left) != (oldRight - oldLeft)) && !owner.isCompact) {
            view.post(owner::onLayoutWidthChanged);
        }
    }

}

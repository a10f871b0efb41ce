package app.ui.handlers;

import task.PendingAction;

/**
 * Runs a deferred action selected by {@link #kind} on {@link #target}.
 */
public final class AnimationRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public AnimationRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Starts the progress animation for kind 0, otherwise performs the pending action.
     */
    @Override
    public final void run() {
        // target must be a CropController for kind 0 and a PendingAction for any other kind, or
        // the cast throws.
        switch (kind) {
            case 0:
                ((CropController) target).progressAnimator.start();
                return;
            default:
                PendingAction pendingAction = (PendingAction) target;
                int count = PendingAction.count;
                pendingAction.perform();
                return;
        }
    }
}

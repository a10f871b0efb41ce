package task;

/**
 * Stand-in for the unidentified library task that app.ui.handlers.AnimationRunnable runs (its
 * kinds other than 0): an action run later, with a count of the actions performed.
 */
public class PendingAction {
    public static int count;
    public final Runnable action;

    public PendingAction(Runnable action) {
        this.action = action;
    }

    public void perform() {
        count++;
        action.run();
    }
}

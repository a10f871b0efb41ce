package app.callbacks;

import android.view.View;
import android.widget.Toast;

/** A failed render, on the UI thread: tells it and lets the editor take input again. */
public final class RenderErrorRunnable implements Runnable {
    public final RenderCallbackAdapter owner;
    public final String message;

    public RenderErrorRunnable(RenderCallbackAdapter owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(owner.activity, "Render failed: " + message, Toast.LENGTH_SHORT).show();
        owner.activity.busy = false;
        owner.activity.processingLayout.setVisibility(View.GONE);
    }
}

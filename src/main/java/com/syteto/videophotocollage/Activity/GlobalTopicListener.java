/*
 * Completion callback for the global-topic push subscription; it ignores the result entirely.
 */
package com.syteto.videophotocollage.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class GlobalTopicListener implements OnCompleteListener<Void> {
    @Override
    public final void onComplete(Task<Void> task) {
    }
}

/*
 * Completion listener that, while holding the session's lock, clears its pending flag and then
 * reschedules it with 0.
 */
package app.core;

public final class SessionCloser implements CompletionListener {
    public final AdSession session;

    public SessionCloser(AdSession s0) {
        session = s0;
    }

    @Override
    public final void onComplete() {
        synchronized (session) {
            session.pending = false;
            session.reschedule(0);
        }
    }
}

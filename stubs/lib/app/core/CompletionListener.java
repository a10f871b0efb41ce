// Stand-in for an ads-SDK internal: told when a task completes.
package app.core;

public interface CompletionListener {
    void onComplete();
}

// Stand-in for Firebase Performance's RemoteConfigManager: b is its fetch-failure handler, which
// keeps the error and lets the next fetch try again.
package com.google.firebase.perf.config;

public final class RemoteConfigManager {
    public Exception lastFetchError;
    public boolean fetchInProgress;

    public static void b(RemoteConfigManager manager, Exception error) {
        manager.lastFetchError = error;
        manager.fetchInProgress = false;
    }
}

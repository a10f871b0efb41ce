// Stand-in for the ads SDK's fetched-signal result: its status.
package app.core;

public final class SignalFetchResult {
    public int status;
}

/*
 * Keeps a bound service client and a connected flag guarded by one lock. disconnect tears the
 * client down and clears the reference inside that lock.
 */
package app.core;

import android.content.Context;
import android.os.Binder;

import javax.annotation.concurrent.GuardedBy;

public final class ConnectionHolder {
    public final Object lock = new Object();

    @GuardedBy("lock")
    public BoundServiceClient connection;

    @GuardedBy("lock")
    public boolean connected;

    public ConnectionHolder(Context context) {}

    public static void disconnect(ConnectionHolder cb) {
        synchronized (cb.lock) {
            // With no client stored, disconnect returns at once, so a second call after a
            // successful one does nothing.
            if (cb.connection == null) {
                return;
            } else {
                service.ServiceClient serviceClient = cb.connection;
                serviceClient.disconnect();
                cb.connection = null;
                Binder.flushPendingCommands();
            }
        }
    }
}

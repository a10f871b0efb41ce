// Stand-in for the ads SDK's mediation adapter binder interface.
package app.core;

import android.os.RemoteException;

public interface RemoteAdapter {
    void destroy() throws RemoteException;
}

// Stand-in for the ads SDK's remote callback.
package sdk;

import android.os.RemoteException;

public interface ResultCallback {
    void accept(Object value) throws RemoteException;
}

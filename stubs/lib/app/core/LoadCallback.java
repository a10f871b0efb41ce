// Stand-in for the ads SDK's rewarded-ad load callback binder interface.
package app.core;

import android.os.RemoteException;

public interface LoadCallback {
    void onLoadFailed(int code) throws RemoteException;
}

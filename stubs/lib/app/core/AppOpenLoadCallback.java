// Stand-in for the ads SDK's IAppOpenAdLoadCallback binder interface.
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface AppOpenLoadCallback extends IInterface {
    void onFailure(AppOpenAdHandle handle) throws RemoteException;
    void onError(int code) throws RemoteException;
    void sendAdLoaded(client.LoadError error) throws RemoteException;
}

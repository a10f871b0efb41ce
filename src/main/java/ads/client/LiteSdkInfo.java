/*
 * Binder interface that exposes the lite SDK's version and an adapter creator to remote callers.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import app.core.AdapterCreator;

public interface LiteSdkInfo extends IInterface {
  AdapterCreator getAdapterCreator() throws RemoteException;

  LiteSdkVersion getLiteSdkVersion() throws RemoteException;
}

/*
 * Binder interface for remote ad loading: starting a load with or without an extra status int, and
 * querying adapter names and the loading state.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdLoader extends IInterface {
  String getAdapterClassName() throws RemoteException;

  String getAdapterName() throws RemoteException;

  boolean isLoading() throws RemoteException;

  void loadAd(AdRequestParcel adRequestParcel) throws RemoteException;

  void loadAdWithStatus(AdRequestParcel adRequestParcel, int i) throws RemoteException;
}

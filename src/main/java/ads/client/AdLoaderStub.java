/*
 * Server-side dispatcher for the ad loader interface. It maps an incoming transaction code to one
 * of the abstract AdLoader methods and unpacks the arguments from the request parcel. Before any
 * result, it writes a no-exception marker into the reply. Unknown codes return false, which
 * reports the transaction as unhandled.
 */
package ads.client;

import android.os.Parcel;
import android.os.RemoteException;

import app.binder.ServiceStub;
import app.core.ParcelHelper;

public abstract class AdLoaderStub extends ServiceStub implements AdLoader {
  @Override
  public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
    if (i == 1) {
      AdRequestParcel adRequest = (AdRequestParcel) ParcelHelper.readParcelable(parcel, AdRequestParcel.CREATOR);
      // The request parcel must be fully consumed before loadAd runs, so trailing data is
      // rejected.
      ParcelHelper.enforceNoDataAvail(parcel);
      loadAd(adRequest);
      parcel2.writeNoException();
      return true;
    } else if (i == 2) {
      String adapterName = getAdapterName();
      // The no-exception marker goes before the result, matching the proxy, which checks the
      // exception status before reading the string.
      parcel2.writeNoException();
      parcel2.writeString(adapterName);
      return true;
    } else {
      if (i == 3) {
        boolean loading = isLoading();
        parcel2.writeNoException();
        ClassLoader classLoader = ParcelHelper.classLoader;
        // Written as 1 or 0, and the proxy reads any nonzero int as true.
        parcel2.writeInt(loading ? 1 : 0);
        return true;
      } else if (i == 4) {
        String adapterClassName = getAdapterClassName();
        parcel2.writeNoException();
        parcel2.writeString(adapterClassName);
        return true;
      } else if (i != 5) {
        return false;
      } else {
        // Reads in the proxy's write order, the request parcel first and then the status int.
        AdRequestParcel adRequest = (AdRequestParcel) ParcelHelper.readParcelable(parcel, AdRequestParcel.CREATOR);
        int readInt = parcel.readInt();
        ParcelHelper.enforceNoDataAvail(parcel);
        loadAdWithStatus(adRequest, readInt);
        parcel2.writeNoException();
        return true;
      }
    }
  }

  public AdLoaderStub() {
    super("com.google.android.gms.ads.internal.client.IAdLoader");
  }
}

/*
 * Client-side binder proxy for the ad loader interface. Each method builds a request parcel,
 * writes its arguments and sends it under a fixed transaction code. It then reads any result and
 * recycles the reply. Codes 1 and 5 start loads and codes 2 to 4 are queries, and all of them must
 * match the codes AdLoaderStub dispatches on.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.ServiceProxy;
import app.core.ParcelHelper;

public final class AdLoaderProxy extends ServiceProxy implements AdLoader {
  @Override
  public void loadAdWithStatus(AdRequestParcel adRequest, int status) throws RemoteException {
    Parcel parcel = createRequestParcel();
    ParcelHelper.writeParcelable(parcel, adRequest);
    parcel.writeInt(status);
    // Arguments go in the order the stub reads them, the request first and then the status int, so
    // swapping them would misparse on the receiving side.
    transactAndReadException(5, parcel).recycle();
  }

  @Override
  public void loadAd(AdRequestParcel adRequest) throws RemoteException {
    Parcel parcel = createRequestParcel();
    ParcelHelper.writeParcelable(parcel, adRequest);
    transactAndReadException(1, parcel).recycle();
  }

  // Codes 2, 3 and 4 as AdLoaderStub answers them
  @Override
  public String getAdapterName() throws RemoteException {
    Parcel reply = transactAndReadException(2, createRequestParcel());
    String name = reply.readString();
    reply.recycle();
    return name;
  }

  @Override
  public boolean isLoading() throws RemoteException {
    Parcel reply = transactAndReadException(3, createRequestParcel());
    // Booleans travel as ints, so any nonzero value reads as true, which matches the stub writing
    // 1 or 0.
    boolean loading = reply.readInt() != 0;
    reply.recycle();
    return loading;
  }

  @Override
  public String getAdapterClassName() throws RemoteException {
    Parcel reply = transactAndReadException(4, createRequestParcel());
    String name = reply.readString();
    reply.recycle();
    return name;
  }

  /**
   * The descriptor passed to the base must equal the one AdLoaderStub registers, or the two sides
   * will not pair up.
   */
  public AdLoaderProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoader");
  }
}

package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.BaseProxy;
import app.core.ParcelHelper;

public final class AdLoaderProxy extends BaseProxy implements AdLoader {
  @Override
  public void loadAdWithStatus(AdRequestParcel adRequest, int status) throws RemoteException {
    Parcel parcel = obtainData();
    ParcelHelper.writeParcelable(parcel, adRequest);
    parcel.writeInt(status);
    sendTransaction(5, parcel);
  }

  @Override
  public void loadAd(AdRequestParcel adRequest) throws RemoteException {
    Parcel parcel = obtainData();
    ParcelHelper.writeParcelable(parcel, adRequest);
    sendTransaction(1, parcel);
  }

  public AdLoaderProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoader");
  }
}

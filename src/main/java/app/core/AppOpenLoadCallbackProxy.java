/*
 * Client-side binder proxy for an app-open load callback. Each method writes its argument into a
 * fresh request parcel and sends it under a fixed transaction code, then recycles the reply: 1
 * carries a binder handle, 2 an int error code and 3 a parcelable load result.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppOpenLoadCallbackProxy extends app.binder.ServiceProxy implements AppOpenLoadCallback
{
    public AppOpenLoadCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
    }

    @Override
    public final void onError(int i) throws RemoteException {
        Parcel a = createRequestParcel();
        a.writeInt(i);
        transactAndReadException(2, a).recycle();
    }

    @Override
    public final void onFailure(AppOpenAdHandle handle) throws RemoteException {
        Parcel a = createRequestParcel();
        ParcelHelper.writeBinder(a, handle);
        transactAndReadException(1, a).recycle();
    }

    @Override
    public final void sendAdLoaded(client.LoadError k) throws RemoteException {
        Parcel a = createRequestParcel();
        ParcelHelper.writeParcelable(a, k);
        transactAndReadException(3, a).recycle();
    }
}

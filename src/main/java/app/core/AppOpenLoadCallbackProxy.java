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
        Parcel a = obtainData();
        a.writeInt(i);
        sendTransaction(2, a);
    }

    @Override
    public final void onFailure(AppOpenAdHandle handle) throws RemoteException {
        Parcel a = obtainData();
        ParcelHelper.writeBinder(a, handle);
        sendTransaction(1, a);
    }

    @Override
    public final void sendAdLoaded(client.LoadError k) throws RemoteException {
        Parcel a = obtainData();
        ParcelHelper.writeParcelable(a, k);
        sendTransaction(3, a);
    }
}

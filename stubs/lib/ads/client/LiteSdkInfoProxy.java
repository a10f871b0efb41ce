// Stand-in for the ads SDK's ILiteSdkInfo proxy (codes 1 version, 2 adapter creator).
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.ServiceProxy;
import app.core.AdapterCreator;
import app.core.ParcelHelper;

public final class LiteSdkInfoProxy extends ServiceProxy implements LiteSdkInfo {
    public LiteSdkInfoProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }

    @Override
    public LiteSdkVersion getLiteSdkVersion() throws RemoteException {
        Parcel reply = transactAndReadException(1, createRequestParcel());
        LiteSdkVersion version = (LiteSdkVersion) ParcelHelper.readParcelable(reply, LiteSdkVersion.CREATOR);
        reply.recycle();
        return version;
    }

    /** The creator when it lives in this process; a remote one can't be wrapped here. */
    @Override
    public AdapterCreator getAdapterCreator() throws RemoteException {
        Parcel reply = transactAndReadException(2, createRequestParcel());
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder == null ? null : (AdapterCreator) binder.queryLocalInterface(AdapterCreator.DESCRIPTOR);
    }
}

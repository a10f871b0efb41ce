/*
 * Server-side binder dispatcher for the lite SDK info interface, plus a static helper that turns
 * an IBinder into a LiteSdkInfo. Transaction code 1 returns the version and code 2 returns the
 * adapter creator. Any other code is reported as unhandled.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.AdapterCreator;
import app.binder.ServiceStub;
import app.core.ParcelHelper;

public abstract class LiteSdkInfoStub extends ServiceStub implements LiteSdkInfo {
  /**
   * A null binder gives null. A binder in this process that already implements LiteSdkInfo is
   * returned directly, with no parceling. Any other binder is wrapped in a LiteSdkInfoProxy.
   */
  public static LiteSdkInfo asInterface(IBinder iBinder) {
    if (iBinder == null) {
      return null;
    }
    IInterface queryLocalInterface =
        iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    if (queryLocalInterface instanceof LiteSdkInfo) {
      return (LiteSdkInfo) queryLocalInterface;
    }
    return new LiteSdkInfoProxy(iBinder);
  }

  @Override
  public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
    if (i == 1) {
      LiteSdkVersion liteSdkVersion = getLiteSdkVersion();
      parcel2.writeNoException();
      // The version is written as a return value after the no-exception marker, in that order.
      ParcelHelper.writeReturnValue(parcel2, liteSdkVersion);
      return true;
    } else if (i != 2) {
      return false;
    } else {
      AdapterCreator adapterCreator = getAdapterCreator();
      parcel2.writeNoException();
      // The creator is written as a binder interface reference, not as plain data.
      ParcelHelper.writeStrongInterface(parcel2, adapterCreator);
      return true;
    }
  }

  public LiteSdkInfoStub() {
    super("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
  }
}

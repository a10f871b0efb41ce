/*
 * Server-side dispatcher for video lifecycle events that casts itself to
 * VideoLifecycleCallbacksImpl. Handling codes 1 to 5 therefore needs the concrete object to be of
 * that type. Codes 1, 3 and 4 call start, pause and end, and codes 2 and 5 only check that
 * callbacks is non-null. Other codes return false, and handled codes reply with a no-exception
 * marker.
 */
package ads.client;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.Objects;

import app.binder.ServiceStub;
import app.core.ParcelHelper;

public abstract class VideoLifecycleCallbacksStub extends ServiceStub implements VideoLifecycleCallbacks {
  @Override
  public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
    if (i == 1) {
      ((VideoLifecycleCallbacksImpl) this).onVideoStart();
    } else if (i == 2) {
      // only requires the callbacks to be set
      Objects.requireNonNull(((VideoLifecycleCallbacksImpl) this).callbacks);
    } else if (i == 3) {
      ((VideoLifecycleCallbacksImpl) this).onVideoPause();
    } else if (i == 4) {
      ((VideoLifecycleCallbacksImpl) this).onVideoEnd();
    } else if (i != 5) {
      return false;
    } else {
      ClassLoader classLoader = ParcelHelper.classLoader;
      // the mute flag is read and discarded
      parcel.readInt();
      // The mute int must be the last data in the request.
      ParcelHelper.enforceNoDataAvail(parcel);
      Objects.requireNonNull(((VideoLifecycleCallbacksImpl) this).callbacks);
    }
    // Every handled code reaches this line, so each one gets the same empty no-exception reply.
    parcel2.writeNoException();
    return true;
  }

  public VideoLifecycleCallbacksStub() {
    super("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
  }
}

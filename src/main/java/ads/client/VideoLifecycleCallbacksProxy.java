/*
 * Client-side proxy that forwards video lifecycle events over binder. Start, playback completed,
 * pause, end and mute use codes 1 to 5, matching VideoLifecycleCallbacksStub. No method reads a
 * result, and each reply is recycled right after the exception check.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.ServiceProxy;
import app.core.ParcelHelper;

public final class VideoLifecycleCallbacksProxy extends ServiceProxy implements VideoLifecycleCallbacks {
  @Override
  public void onVideoMute(boolean isMuted) throws RemoteException {
    Parcel parcel = createRequestParcel();
    ClassLoader classLoader = ParcelHelper.classLoader;
    // Mute is sent as an int, 1 for true and 0 for false, which the stub reads back with readInt.
    parcel.writeInt(isMuted ? 1 : 0);
    transactAndReadException(5, parcel).recycle();
  }

  @Override
  public void onVideoPlayBackCompleted() throws RemoteException {
    // Code 2 carries playback completed, which is kept separate from code 4 for end.
    transactAndReadException(2, createRequestParcel()).recycle();
  }

  @Override
  public void onVideoStart() throws RemoteException {
    transactAndReadException(1, createRequestParcel()).recycle();
  }

  @Override
  public void onVideoPause() throws RemoteException {
    transactAndReadException(3, createRequestParcel()).recycle();
  }

  @Override
  public void onVideoEnd() throws RemoteException {
    transactAndReadException(4, createRequestParcel()).recycle();
  }

  public VideoLifecycleCallbacksProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
  }
}

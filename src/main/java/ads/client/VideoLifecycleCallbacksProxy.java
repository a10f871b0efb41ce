package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.ServiceProxy;
import app.core.ParcelHelper;

public final class VideoLifecycleCallbacksProxy extends ServiceProxy implements VideoLifecycleCallbacks {
  @Override
  public void onVideoMute(boolean isMuted) throws RemoteException {
    Parcel parcel = obtainData();
    ClassLoader classLoader = ParcelHelper.classLoader;
    parcel.writeInt(isMuted ? 1 : 0);
    sendTransaction(5, parcel);
  }

  @Override
  public void onVideoPlayBackCompleted() throws RemoteException {
    sendTransaction(2, obtainData());
  }

  @Override
  public void onVideoStart() throws RemoteException {
    sendTransaction(1, obtainData());
  }

  @Override
  public void onVideoPause() throws RemoteException {
    sendTransaction(3, obtainData());
  }

  @Override
  public void onVideoEnd() throws RemoteException {
    sendTransaction(4, obtainData());
  }

  public VideoLifecycleCallbacksProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
  }
}

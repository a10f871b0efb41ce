// Stand-in for the ads SDK's IVideoLifecycleCallbacks binder interface.
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface VideoLifecycleCallbacks extends IInterface {
    void onVideoStart() throws RemoteException;
    void onVideoPlayBackCompleted() throws RemoteException;
    void onVideoPause() throws RemoteException;
    void onVideoEnd() throws RemoteException;
    void onVideoMute(boolean isMuted) throws RemoteException;
}

// Stand-in for the ads SDK's binder-side video callbacks: hands each call to the callbacks it wraps.
package ads.client;

import android.os.RemoteException;

public final class VideoLifecycleCallbacksImpl extends VideoLifecycleCallbacksStub {
    public final VideoLifecycleCallbacks callbacks;

    public VideoLifecycleCallbacksImpl(VideoLifecycleCallbacks callbacks) { this.callbacks = callbacks; }

    @Override
    public void onVideoStart() throws RemoteException { callbacks.onVideoStart(); }

    @Override
    public void onVideoPlayBackCompleted() throws RemoteException { callbacks.onVideoPlayBackCompleted(); }

    @Override
    public void onVideoPause() throws RemoteException { callbacks.onVideoPause(); }

    @Override
    public void onVideoEnd() throws RemoteException { callbacks.onVideoEnd(); }

    @Override
    public void onVideoMute(boolean isMuted) throws RemoteException { callbacks.onVideoMute(isMuted); }
}

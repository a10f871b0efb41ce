/*
 * Binder interface for remote video control. It covers play, pause, stop and mute, and queries for
 * aspect ratio, current time, duration, playback state and the click-to-expand and custom-controls
 * settings. It also handles registering lifecycle callbacks.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface VideoController extends IInterface {
  float getAspectRatio() throws RemoteException;

  float getCurrentTime() throws RemoteException;

  float getDuration() throws RemoteException;

  int getPlaybackState() throws RemoteException;

  /**
   * Returns a VideoLifecycleCallbacks, the same type that setVideoLifecycleCallbacks registers.
   */
  VideoLifecycleCallbacks getVideoController() throws RemoteException;

  boolean isClickToExpandEnabled() throws RemoteException;

  boolean isCustomControlsEnabled() throws RemoteException;

  boolean isMuted() throws RemoteException;

  void pause() throws RemoteException;

  void play() throws RemoteException;

  void setMuted(boolean muted) throws RemoteException;

  void setVideoLifecycleCallbacks(VideoLifecycleCallbacks videoLifecycleCallbacks)
      throws RemoteException;

  void stop() throws RemoteException;
}

package ads.client;

import android.os.Bundle;
import android.os.RemoteException;

import app.core.AdCallback;
import app.core.AdEventListener;
import app.core.AdItem;
import app.core.AdLog;
import app.core.AdOptions;
import app.core.AdStub;
import app.core.LoadCallback;
import app.core.UiThread;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class LiteAdLoaderImpl extends AdStub {
  @Override
  public final Bundle getMetadata() throws RemoteException {
    return new Bundle();
  }

  @Override
  public final void setEnabled(boolean z) {
  }

  @Override
  public final void setAdOptions(AdOptions options) {
  }

  // The lite SDK cannot load ads; the callback is told about the failure.
  @Override
  public final void loadAdRequest(AdRequestParcel adRequestParcel, LoadCallback callback) throws RemoteException {
    AdLog.logError(
        "This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
    // The failure is posted to the UI thread handler rather than delivered inline. TaskRunnable
    // kind 0 then calls onLoadFailed(1) and logs a RemoteException instead of throwing it.
    UiThread.handler.post(new TaskRunnable(callback, 0));
  }

  @Override
  public final void setAdCallback(AdCallback callback) throws RemoteException {
  }

  @Override
  public final AdItem getItem() {
    // No item is ever loaded, so callers get null here.
    return null;
  }

  @Override
  public final void preloadAdRequest(AdRequestParcel adRequestParcel, LoadCallback callback) throws RemoteException {
    AdLog.logError(
        "This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
    // Preloading fails the same way as loadAdRequest, through kind 0.
    UiThread.handler.post(new TaskRunnable(callback, 0));
  }

  @Override
  public final boolean isLoaded() throws RemoteException {
    // Always false, because loads never succeed in this implementation.
    return false;
  }

  @Override
  public final void showWithOption(IObjectWrapper wrapper, boolean z) {
  }

  @Override
  public final String getMediationAdapterClassName() throws RemoteException {
    // An empty string stands for no mediation adapter, since none is ever used.
    return "";
  }

  @Override
  public final void setEventListener(AdEventListener listener) throws RemoteException {
  }

  @Override
  public final void setConfig(ConfigParcel configParcel) throws RemoteException {
  }

  @Override
  public final void show(IObjectWrapper wrapper) throws RemoteException {
  }

  @Override
  public final void setAdapterResponseListener(AdapterResponseListener adapterResponseListener) {
  }

  @Override
  public final ResponseInfo getResponseInfo() {
    // Returns null because there is never a response to describe.
    return null;
  }
}

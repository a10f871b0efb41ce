// Stand-in for the ads SDK's rewarded-ad binder interface as the lite loader implements it.
package app.core;

import android.os.Bundle;
import android.os.RemoteException;

import ads.client.AdRequestParcel;
import ads.client.AdapterResponseListener;
import ads.client.ConfigParcel;
import ads.client.ResponseInfo;
import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class AdStub {
    public abstract Bundle getMetadata() throws RemoteException;
    public abstract void setEnabled(boolean enabled);
    public abstract void setAdOptions(AdOptions options);
    public abstract void loadAdRequest(AdRequestParcel request, LoadCallback callback) throws RemoteException;
    public abstract void setAdCallback(AdCallback callback) throws RemoteException;
    public abstract AdItem getItem();
    public abstract void preloadAdRequest(AdRequestParcel request, LoadCallback callback) throws RemoteException;
    public abstract boolean isLoaded() throws RemoteException;
    public abstract void showWithOption(IObjectWrapper activity, boolean immersive);
    public abstract String getMediationAdapterClassName() throws RemoteException;
    public abstract void setEventListener(AdEventListener listener) throws RemoteException;
    public abstract void setConfig(ConfigParcel config) throws RemoteException;
    public abstract void show(IObjectWrapper activity) throws RemoteException;
    public abstract void setAdapterResponseListener(AdapterResponseListener listener);
    public abstract ResponseInfo getResponseInfo();
}

/*
 * Shared stateless instances with two roles: as a value source they return the current settings
 * value, and as a result callback they destroy each RemoteAdapter they receive.
 */
package app.core;

import android.os.RemoteException;

public final class ItemSerializer implements ValueSource, sdk.ResultCallback {
    public static final ItemSerializer INSTANCE = new ItemSerializer();
    public static final ItemSerializer OTHER_INSTANCE = new ItemSerializer();

    @Override
    public Object getValue() {
        sdk.SdkConfig sdkConfig = sdk.SdkGlobals.config;
        return settings.SettingsStore.INSTANCE.current().value();
    }

    @Override
    public void accept(Object object) throws RemoteException {
        ((RemoteAdapter) object).destroy();
    }
}

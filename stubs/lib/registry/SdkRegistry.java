// Stand-in for the ads SDK's registry: its settings, read from the settings store.
package registry;

import settings.SettingsStore;

public final class SdkRegistry {
    public static final SdkRegistry instance = new SdkRegistry();

    public SdkRegistry getSettings() { return this; }

    public Object getValue() { return SettingsStore.INSTANCE.current().value(); }
}

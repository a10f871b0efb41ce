// Stand-in for the ads SDK's client settings: the flag values set for this client.
package client;

import app.core.AdFlag;
import app.core.AdFlags;
import java.util.HashMap;

public final class ClientSettings {
    public static final ClientSettings INSTANCE = new ClientSettings();

    public final HashMap<AdFlag, Object> flags = new HashMap<>();

    public ClientSettings() {
        flags.put(AdFlags.VIEW_SIGNAL_FOURTH, AdFlags.VIEW_SIGNAL_FOURTH.defaultValue);
        flags.put(AdFlags.VIEW_SIGNAL_FIFTH, AdFlags.VIEW_SIGNAL_FIFTH.defaultValue);
    }
}

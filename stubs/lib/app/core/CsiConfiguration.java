// Stand-in for the ads SDK's CSI (timing report) configuration.
package app.core;

import android.content.Context;
import java.util.LinkedHashMap;

public final class CsiConfiguration {
    public Context context;
    public String afmaVersion;
    public String endpoint;
    public final LinkedHashMap<String, String> params = new LinkedHashMap<>();
}

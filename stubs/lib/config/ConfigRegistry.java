// Stand-in for the ads SDK's config registry: reads flags.
package config;

import app.core.AdFlag;

public final class ConfigRegistry {
    public static final ConfigRegistry instance = new ConfigRegistry();
    public final FlagStore flagStore = new FlagStore();

    public static final class FlagStore {
        public Object read(AdFlag flag) { return flag.get(); }
    }
}

// Stand-in for the ads SDK's settings store: the current settings and their value.
package settings;

public final class SettingsStore {
    public static final SettingsStore INSTANCE = new SettingsStore();
    public final Settings settings = new Settings();

    public Settings current() { return settings; }

    public static final class Settings {
        public Object value;

        public Object value() { return value; }
    }
}

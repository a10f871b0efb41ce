// Stand-in for the ads SDK's feature flag: a name and a default; get() is the value set in the
// client settings, else the default.
package app.core;

public final class AdFlag {
    public final String name;
    public final Object defaultValue;

    public AdFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object get() {
        Object value = client.ClientSettings.INSTANCE.flags.get(this);
        return value != null ? value : defaultValue;
    }
}

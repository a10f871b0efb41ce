// Stand-in for ConfigMessage's generated builder.
package app.core;

public final class ConfigMessageBuilder extends BuilderBase {
    public ConfigMessageBuilder() { super(ConfigMessage.getDefaultInstance().dispatch(4, null)); }
}

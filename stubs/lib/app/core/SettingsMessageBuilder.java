// Stand-in for SettingsMessage's generated builder.
package app.core;

public final class SettingsMessageBuilder extends BuilderBase {
    public SettingsMessageBuilder() { super(SettingsMessage.getDefaultInstance().dispatch(4, null)); }
}

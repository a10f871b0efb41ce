/*
 * Message type whose default instance is registered with MessageBase at class load, and whose new
 * instances start with zze set to 1000. dispatch answers one-based operation codes with an
 * initialization flag, a schema description, a new instance, a new builder or the default
 * instance.
 */
package app.core;

public final class SettingsMessage extends MessageBase implements MessageView {
    private int zzd;
    private SettingsEntry zzf;
    private SettingsDetail zzg;
    private int zze;
    private static final SettingsMessage DEFAULT_INSTANCE;
    static {
        SettingsMessage msg = new SettingsMessage();
        DEFAULT_INSTANCE = msg;
        MessageBase.registerDefault(SettingsMessage.class, msg);
    }

    public SettingsMessage() {
        this.zze = 1000;
    }

    @Override
    public final Object dispatch(int op, Object obj) {
        Object result;
        // There is no case 1, so op 2, like any code outside 1 to 6, falls to default and returns
        // null.
        switch (op - 1) {
            case 0:
                return Byte.valueOf((byte)1);
            case 2: {
                Object[] m = {"", "", ValidTypeChecker.INSTANCE, "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", m);
            }
            case 3:
                result = new SettingsMessage();
                break;
            case 4:
                result = new SettingsMessageBuilder();
                break;
            case 5:
                result = DEFAULT_INSTANCE;
                break;
            default:
                return null;
        }
        return result;
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

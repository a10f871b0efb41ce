/*
 * Message type whose default instance is created and registered with MessageBase when the class
 * loads. Its dispatch method answers generic operations by code: an initialization flag, a schema
 * description, a new instance, a new builder or the shared default instance.
 */
package app.core;

public final class ConfigMessage extends MessageBase implements MessageView {
    private int zzd;
    private int zzg;
    private String zze;
    private MessageList zzf;
    private static final ConfigMessage DEFAULT_INSTANCE;
    static {
        ConfigMessage message = new ConfigMessage();
        DEFAULT_INSTANCE = message;
        MessageBase.registerDefault(ConfigMessage.class, message);
    }

    public ConfigMessage() {
        this.zze = "";
        this.zzf = ArrayMessageList.EMPTY;
    }

    @Override
    public final Object dispatch(int op, Object obj) {
        Object result;
        // Operation codes are one-based, so op 1 reaches case 0. Op 2 and any code outside 1 to 6
        // return null.
        switch (op - 1) {
            case 0: return Byte.valueOf((byte)1);
            case 1: return null;
            case 2: {
                Object[] arr = {"", "", "", ConfigEntry.class, "", ValidTypeChecker.INSTANCE};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", arr);
            }
            case 3:
                return new ConfigMessage();
            case 4:
                result = new ConfigMessageBuilder();
                break;
            case 5:
                result = DEFAULT_INSTANCE;
                break;
            default:
                return null;
        }
        return result;
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

// Stand-in for the ads SDK's flag table (the battery receiver flag, off by default).
package app.core;

public final class Flags {
    public static final AdFlag batteryReceiverNotExported = new AdFlag("battery_receiver_not_exported", false);
}

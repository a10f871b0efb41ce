// Stand-in for the ads SDK's view-signal protobuf message: five longs.
package app.core;

public final class ViewSignalMessage {
    public long first, second, third, fourth, fifth;

    public static MessageBuilder newBuilder() {
        MessageBuilder builder = new MessageBuilder(null);
        builder.instance = builder.message = new ViewSignalMessage();
        return builder;
    }

    public static void setFirst(ViewSignalMessage m, long v) { m.first = v; }

    public static void setSecond(ViewSignalMessage m, long v) { m.second = v; }

    public static void setThird(ViewSignalMessage m, long v) { m.third = v; }

    public static void setFourth(ViewSignalMessage m, long v) { m.fourth = v; }

    public static void setFifth(ViewSignalMessage m, long v) { m.fifth = v; }
}

// Stand-in for the ads SDK's signal protobuf message: an ad-id string and the view signals.
package app.core;

public final class SignalMessage {
    public String stringSignal;
    public ViewSignalMessage viewSignals;

    public static void setStringSignal(SignalMessage m, String value) { m.stringSignal = value; }

    public static void setViewSignals(SignalMessage m, ViewSignalMessage value) { m.viewSignals = value; }
}

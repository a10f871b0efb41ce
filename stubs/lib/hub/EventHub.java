// Stand-in for the analytics connector: the receiver of forwarded events (AnalyticsConnectorListener).
package hub;

public interface EventHub {
    interface Receiver {}
}

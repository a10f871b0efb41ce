// Stand-in for the measurement SDK's service connection: its client.
package measurement;

public final class MeasurementServiceConnection {
    public final MeasurementServiceClient client;

    public MeasurementServiceConnection(MeasurementServiceClient client) { this.client = client; }
}

// Stand-in for the measurement SDK's service client: forgets its service when it disconnects.
package measurement;

import android.content.ComponentName;
import android.content.Context;

public final class MeasurementServiceClient {
    public final Owner owner;
    public ComponentName connected;

    public MeasurementServiceClient(Context context) { this.owner = new Owner(context); }

    public static void handleServiceDisconnected(MeasurementServiceClient client, ComponentName name) {
        if (name.equals(client.connected)) {
            client.connected = null;
        }
    }

    public static final class Owner {
        public final Context context;

        public Owner(Context context) { this.context = context; }
    }
}

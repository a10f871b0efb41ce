// Stand-in for the analytics SDK's event source (AppMeasurementSdk): listeners get every logged event.
package eventsource;

import android.os.Bundle;

public interface EventSource {
    void registerListener(Listener listener);

    interface Listener {
        void onEvent(String origin, String name, Bundle params, long timestampMillis);
    }
}

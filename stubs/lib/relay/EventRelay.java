// Stand-in for the analytics connector's listener: receives forwarded events by type code.
package relay;

import android.os.Bundle;

public interface EventRelay extends hub.EventHub.Receiver {
    void dispatch(int code, Bundle extras);
}

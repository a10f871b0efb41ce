// Stand-in for Firebase Performance's TransportManager: logs each built metric with the app's
// process state in dispatched.
package perf;

import java.util.ArrayList;
import java.util.List;

import metrics.PerfMetric;
import metrics.ProcessState;

public final class TransportManager {
    public static final logging.Logger logger = new logging.Logger();
    public final List<PerfMetric> dispatched = new ArrayList<>();

    public void dispatch(PerfMetric.Builder builder, ProcessState state) {
        builder.instance.processState = state;
        dispatched.add(builder.instance);
    }
}

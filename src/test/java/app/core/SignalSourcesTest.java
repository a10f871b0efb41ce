/*
 * Checks the signal collector and the battery provider. Each uses a direct executor, so every
 * future is already complete when get() is called.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignalSourcesTest {
    @Test
    public void collectorMergesTheSignalsOfAllSourcesAndTimesEach() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Integer> timed = new ArrayList<>();
        SignalSource device = new DeviceInfoProvider(context);
        SignalSource failing = new SignalSource() {
            @Override public int getTypeId() { return 99; }
            @Override public AdFuture createTask() {
                return new AdFuture(com.google.common.util.concurrent.Futures.immediateFailedFuture(new Exception()));
            }
        };
        // Sources run in the LinkedHashSet's insertion order, which fixes the order of the timing
        // list.
        SignalCollector collector = new SignalCollector(context, MoreExecutors.directExecutor(),
                new LinkedHashSet<>(Arrays.asList(device, failing)), null, (type, ms) -> timed.add(type));
        List<?> signals = (List<?>) collector.collectSignals(null).get();
        // The failing source's result is left out, so only the device signal remains, yet that
        // source is still timed below.
        assertEquals(1, signals.size());
        assertTrue(((DeviceInfoSignal) signals.get(0)).provider.deviceInfo.has("model"));
        // 46 is the device provider's type id and 99 is the failing source's.
        assertEquals(Arrays.asList(46, 99), timed);

        TaskBundle bundle = new TaskBundle(new TaskRunner(MoreExecutors.directExecutor()), "v",
                Arrays.asList(new StringSetProvider(new LinkedHashSet<>(Arrays.asList("a", "b"))).get()));
        // combine runs the given callable, and its value becomes the bundle's result.
        assertEquals("combined", bundle.combine(() -> "combined").result.get());
    }

    @Test
    public void batteryStatusComesFromTheStickyBroadcast() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Sticky, so the broadcast is still there when the provider reads the battery state
        // afterwards. Level 50 of scale 100 gives 0.5, and status 2 is BatteryManager's charging
        // state.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 50).putExtra("scale", 100).putExtra("status", 2));
        BatteryStatusProvider provider = new BatteryStatusProvider(new TaskRunner(MoreExecutors.directExecutor()), context);
        BatteryStatusBundle status = (BatteryStatusBundle) provider.get().get();
        assertEquals(14, provider.type());
        assertEquals(0.5, status.level, 0);
        assertTrue(status.charging);
    }
}

package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syteto.videophotocollage.Activity.MainActivity;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.ThreedRecord;
import com.syteto.videophotocollage.TestApp;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ThreeDFragmentTest {

    /** The clock runs (frames, posted work) and the app's threads work, until done holds or 30 s passed. */
    static void run(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            TestApp.idle(0);
        }
    }

    @Test
    public void pullToRefreshListsTheServers3dWallpapersWithAdRowsSpacedFromTheTop() {
        TestApp.configure();
        ShadowChoreographer.setPaused(true);  // frames as time passes: the Double tab re-animates for ever
        ThreeDFragment tab = Robolectric.buildActivity(MainActivity.class).setup().get().threeDFragment;
        run(() -> tab.adapter != null);
        MyApp.instance.threedItemCount = 4;  // as a list of another length leaves it; Native_Ads: a row every 6
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(tab.swipeRefreshLayout, "mListener");
        refresh.onRefresh();
        run(() -> !tab.isLoading);
        List<String> shown = new ArrayList<>();
        for (ThreedRecord r : MyApp.instance.threedRecords) shown.add(r.isAdItem() ? "ad" : r.getId());
        assertEquals(List.of("-1", "5", "4", "3", "2", "1"), shown);  // the "Editable" tile, then the latest first
        assertEquals(6, tab.adapter.getItemCount());
    }
}

/*
 * Checks that the binder proxies carry calls and results to local implementations, and that the
 * lite loader reports failure only after the main looper runs. Every call arrives in the shared
 * calls list in order, so one list assertion covers both the arguments and the sequence.
 */
package ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BinderRoundTripTest {
    /**
     * Shared by both tests; JUnit makes a new instance for each test, so it starts empty every
     * time.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void proxyCallsReachTheStubThroughTheBinder() throws Exception {
        AdLoaderStub stub = new AdLoaderStub() {
            @Override public String getAdapterClassName() { return "com.example.Adapter"; }
            @Override public String getAdapterName() { return "example"; }
            @Override public boolean isLoading() { return true; }
            @Override public void loadAd(AdRequestParcel request) { calls.add("load " + request.versionCode); }
            @Override public void loadAdWithStatus(AdRequestParcel request, int status) {
                calls.add("load " + request.versionCode + " status " + status);
            }
        };
        // The proxy is given only the stub's binder, so each call below reaches the stub through
        // that binder.
        AdLoaderProxy loader = new AdLoaderProxy(stub.asBinder());
        loader.loadAd(new AdRequestParcel(7));
        loader.loadAdWithStatus(new AdRequestParcel(8), 2);
        assertEquals("example", loader.getAdapterName());
        assertEquals("com.example.Adapter", loader.getAdapterClassName());
        assertTrue(loader.isLoading());

        VideoLifecycleCallbacks recorder = new VideoLifecycleCallbacks() {
            @Override public void onVideoStart() { calls.add("start"); }
            @Override public void onVideoPlayBackCompleted() { calls.add("completed"); }
            @Override public void onVideoPause() { calls.add("pause"); }
            @Override public void onVideoEnd() { calls.add("end"); }
            @Override public void onVideoMute(boolean muted) { calls.add("mute"); }
            @Override public IBinder asBinder() { return null; }
        };
        // The recorder is wrapped in VideoLifecycleCallbacksImpl, and the proxy talks to that
        // wrapper's binder.
        VideoLifecycleCallbacksProxy video = new VideoLifecycleCallbacksProxy(new VideoLifecycleCallbacksImpl(recorder).asBinder());
        video.onVideoStart();
        video.onVideoPause();
        video.onVideoEnd();
        video.onVideoMute(true);
        // The expected list has no "mute" entry, so the test holds that onVideoMute(true) does not
        // reach the recorder. The two load entries show that versionCode and status cross intact.
        assertEquals(List.of("load 7", "load 8 status 2", "start", "pause", "end"), calls);

        LiteSdkInfoStub info = new LiteSdkInfoStub() {
            @Override public app.core.AdapterCreator getAdapterCreator() { return null; }
            @Override public LiteSdkVersion getLiteSdkVersion() { return new LiteSdkVersion(23); }
        };
        // For a local object, asInterface hands back the same instance, and a null binder gives
        // null.
        assertSame(info, LiteSdkInfoStub.asInterface(info));
        assertNull(LiteSdkInfoStub.asInterface((IBinder) null));
    }

    @Test
    public void liteLoaderFailsEveryLoadOnTheMainThread() throws Exception {
        LiteAdLoaderImpl lite = new LiteAdLoaderImpl();
        assertTrue(lite.getMetadata().isEmpty());
        assertFalse(lite.isLoaded());
        // Nothing is recorded until the main looper runs, so the failure is posted rather than
        // delivered inside loadAdRequest; the callback then receives 1.
        lite.loadAdRequest(new AdRequestParcel(1), code -> calls.add("failed " + code));
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed 1"), calls);
    }
}

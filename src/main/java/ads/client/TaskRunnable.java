/*
 * Runnable that performs one of four unrelated tasks, chosen by an int kind set at construction,
 * on a payload whose type depends on that kind. Kind 0 fails a load callback and kind 1 updates
 * debug-signal linking for a device. Kind 2 copies a pending state into the current one, and any
 * other kind reports a measurement service disconnect. Each kind must be paired with its matching
 * payload type, or run throws ClassCastException.
 */
package ads.client;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Objects;

import app.core.AdLog;
import app.core.LoadCallback;

import measurement.MeasurementServiceClient;
import measurement.MeasurementServiceConnection;
import measurement.StateHolder;

public final class TaskRunnable implements Runnable {
  /**
   * Task selector: 0, 1 and 2 have fixed meanings, and every other value, negative ones included,
   * goes to the default branch.
   */
  public final int kind;
  public final Object payload;

  public TaskRunnable(Object obj, int i) {
    this.kind = i;
    this.payload = obj;
  }

  @Override
  public final void run() {
    // kind selects the task performed on payload
    switch (this.kind) {
      case 0:
        LoadCallback callback = (LoadCallback) this.payload;
        if (callback != null) {
          try {
            // Passes error code 1 to the callback. A RemoteException is logged and swallowed, so
            // run still returns normally.
            callback.onLoadFailed(1);
          } catch (RemoteException e) {
            AdLog.logException("#007 Could not call remote method.", e);
          }
        }
        return;
      case 1:
        debug.DebugLinkRequest request = (debug.DebugLinkRequest) this.payload;
        debug.DebugSignalsManager manager = sdk.SdkServices.instance.debugSignalsManager;
        Context context = request.context;
        String requestId = request.requestId;
        String appId = request.appId;
        String linkToken = request.linkToken;
        // The linked state is sampled before the new check so that a change from unlinked to
        // linked can be detected below.
        boolean wasLinked = manager.isLinked();
        boolean linked = manager.checkLinked(context, requestId, appId);
        // The new result is written while holding the manager's lock.
        synchronized (manager.lock) {
          manager.linked = linked;
        }
        if (manager.isLinked()) {
          // The link is reported only on a fresh change with a non-empty token. If the device was
          // already linked, or the token is empty or null, reporting is skipped but the success
          // message still shows.
          if (!wasLinked && !TextUtils.isEmpty(linkToken)) {
            manager.reportLink(context, appId, linkToken, requestId);
          }
          AdLog.logInfo("Device is linked for debug signals.");
          manager.showMessage(context, "The device is successfully linked for troubleshooting.", false, true);
          return;
        }
        // The device is still unlinked after the check, so a linking flow is started instead.
        manager.startLinking(context, requestId, appId);
        return;
      case 2:
        StateHolder state = (StateHolder) this.payload;
        // Copies pending into current by reference and leaves pending unchanged.
        state.current = state.pending;
        return;
      default:
        MeasurementServiceClient client = ((MeasurementServiceConnection) this.payload).client;
        Context serviceContext = client.owner.context;
        Objects.requireNonNull(client.owner);
        // Builds the component name from the owner's context and hands it to the disconnect
        // handler.
        MeasurementServiceClient.handleServiceDisconnected(client, new ComponentName(serviceContext, "com.google.android.gms.measurement.AppMeasurementService"));
        return;
    }
  }
}

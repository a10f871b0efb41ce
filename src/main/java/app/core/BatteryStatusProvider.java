/*
 * Reads the current battery level and charging state from the sticky battery-changed broadcast,
 * and hands out readings asynchronously. get() submits a BatteryStatusCallable bound to this
 * provider to the TaskRunner given at construction. batteryStatus() does the read itself and picks
 * a registerReceiver overload from a flag and the SDK level. type() reports the fixed id 14.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public final class BatteryStatusProvider implements Provider {
  public final Context context;
  public final TaskRunner executor;

  public final BatteryStatusBundle batteryStatus() throws Exception {
    Intent batteryIntent;
    IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
    // The three-argument overload is used only when the batteryReceiverNotExported flag is on and
    // SDK_INT is 33 or higher. Otherwise the two-argument form is used. A null receiver just
    // returns the current sticky intent.
    if (!((Boolean) config.ConfigRegistry.instance.flagStore.read(Flags.batteryReceiverNotExported)).booleanValue() || Build.VERSION.SDK_INT < 33) {
      batteryIntent = this.context.registerReceiver(null, intentFilter);
    } else {
      batteryIntent = this.context.registerReceiver(null, intentFilter, 4);
    }
    // These defaults, -1.0 and false, are returned unchanged when no sticky intent is available.
    double levelFraction = -1.0d;
    boolean charging = false;
    if (batteryIntent != null) {
      int status = batteryIntent.getIntExtra("status", -1);
      double level = batteryIntent.getIntExtra("level", -1);
      double scale = batteryIntent.getIntExtra("scale", -1);
      // BatteryManager status 2 is charging and 5 is full, and both count as charging. level and
      // scale are held as doubles so the division is not truncated; for example, level 45 with
      // scale 100 gives 0.45.
      charging = status == 2 || status == 5;
      levelFraction = level / scale;
    }
    return new BatteryStatusBundle(levelFraction, charging);
  }

  public BatteryStatusProvider(TaskRunner taskRunner, Context context) {
    this.executor = taskRunner;
    this.context = context;
  }

  @Override
  public final int type() {
    return 14;
  }

  @Override
  @SuppressLint({"UnprotectedReceiver"})
  public final ResultFuture get() {
    // Each call submits a new BatteryStatusCallable bound to this provider and returns the
    // executor's future.
    return this.executor.submit(new BatteryStatusCallable(this, 0));
  }
}

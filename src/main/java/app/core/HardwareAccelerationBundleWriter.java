package app.core;

import android.os.Bundle;

/** A {@link BundleContributor} that adds the hardware acceleration flag when it is known. */
public final class HardwareAccelerationBundleWriter implements BundleContributor {
  public final Boolean hardwareAccelerated;

  public HardwareAccelerationBundleWriter(Boolean hardwareAccelerated) {
    this.hardwareAccelerated = hardwareAccelerated;
  }

  @Override
  public final void write(Object payload) {
    Bundle bundle = (Bundle) payload;
    if (hardwareAccelerated != null) {
      bundle.putBoolean("hw_accel", hardwareAccelerated);
    }
  }
}

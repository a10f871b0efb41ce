/*
 * Ad listener whose only override ignores banner load failures.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NoOpAdListener extends AdListener {
    @Override public final void onAdFailedToLoad(LoadAdError error) {}
}

/*
 * Shows a long toast on the splash activity saying the internet connection is unavailable; as a
 * Runnable, it can be posted to run on the UI thread.
 */
package app.callbacks;

import android.widget.Toast;

import com.syteto.videophotocollage.Activity.SplashActivity;

public final class NoInternetRunnable implements Runnable {
    public final SplashActivity activity;

    public NoInternetRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "INTERNET CONNECTION IS NOT AVAILABLE.", Toast.LENGTH_LONG).show();
    }
}

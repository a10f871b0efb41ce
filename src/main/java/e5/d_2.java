package e5;

import com.syteto.videophotocollage.Activity.SplashActivity;

/**
 * The runnable SplashActivity starts on a background thread: it fetches the remote config, whose
 * listener then stores the values and goes on to SplashActivity.handleLaunch.
 */
public final class d_2 implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public d_2(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.fetchRemoteConfig();
    }
}

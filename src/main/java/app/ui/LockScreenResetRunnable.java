package app.ui;

/**
 * Posted two seconds after a lock-screen wallpaper is set, and reports 10 to adCallback.
 */
public final class LockScreenResetRunnable implements Runnable {
    public final WallpaperTarget fragment;

    public LockScreenResetRunnable(WallpaperTarget fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.fragment.adCallback.openScreen(10);
    }
}

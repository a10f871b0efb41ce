/*
 * Posted two seconds after a wallpaper is set on both screens; asks the detail fragment's
 * adCallback to open screen 10.
 */
package app.ui;

public final class DefaultResetRunnable implements Runnable {
    public final WallpaperTarget fragment;

    public DefaultResetRunnable(WallpaperTarget fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.fragment.adCallback.openScreen(10);
    }
}

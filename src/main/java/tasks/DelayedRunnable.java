package tasks;

import android.widget.Toast;

import app.adapter.WallpaperSetCallback;

/**
 * Posted 2 s after a double wallpaper's first image is set on the lock screen: confirms it, then
 * lets the adapter relaunch through the splash screen when the app asks for a restart after a
 * wallpaper change.
 */
public final class DelayedRunnable implements Runnable {
    public final WallpaperSetCallback callback;
    public final int kind;

    public DelayedRunnable(WallpaperSetCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Toast.makeText(callback.owner.context, "Wallpaper applied...", Toast.LENGTH_LONG).show();
        callback.owner.returnToSplash();
    }
}

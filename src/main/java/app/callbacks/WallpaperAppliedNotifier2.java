/*
 * Runs after a delay once the lock-screen wallpaper is set: it sends the download screen back to
 * main through returnToMain, then shows a long "Wallpaper applied..." toast.
 */
package app.callbacks;

import android.widget.Toast;

public final class WallpaperAppliedNotifier2 implements Runnable {
    public final WallpaperDownloadClickListener.ApplyTarget callback;

    public WallpaperAppliedNotifier2(WallpaperDownloadClickListener.ApplyTarget applyTarget) {
        this.callback = applyTarget;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.outer.activity.returnToMain();
        Toast.makeText(this.callback.outer.activity, "Wallpaper applied...", Toast.LENGTH_LONG).show();
    }
}

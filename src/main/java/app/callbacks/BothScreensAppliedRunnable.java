/*
 * Posted after a wallpaper is set on both screens; shows a confirmation toast on the owning edit
 * activity, then returns it to the main screen.
 */
package app.callbacks;

import android.widget.Toast;

public final class BothScreensAppliedRunnable implements Runnable {
    public final WallpaperSetCallback owner;

    public BothScreensAppliedRunnable(WallpaperSetCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(owner.activity, "Wallpaper applied...", Toast.LENGTH_LONG).show();
        owner.activity.returnToMain();
    }
}

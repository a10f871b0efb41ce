/*
 * Posted after the wallpaper is set on the home screen only; shows the confirmation toast and
 * sends the edit activity back to the main screen.
 */
package app.callbacks;

import android.widget.Toast;

public final class HomeScreenAppliedRunnable implements Runnable {
    public final WallpaperSetCallback owner;

    public HomeScreenAppliedRunnable(WallpaperSetCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(owner.activity, "Wallpaper applied...", Toast.LENGTH_LONG).show();
        owner.activity.returnToMain();
    }
}

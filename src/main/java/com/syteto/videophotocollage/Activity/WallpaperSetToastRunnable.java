/*
 * Shows a "Wallpaper set." toast on the owner's PhotoSetWallpaper activity and sets that
 * activity's isApplying flag back to FALSE.
 */
package com.syteto.videophotocollage.Activity;

import android.widget.Toast;

public final class WallpaperSetToastRunnable implements Runnable {
    public final PhotoSetWallpaper.WallpaperSetter owner;

    @Override
    public final void run() {
        Toast.makeText(owner.activity, "Wallpaper set.", Toast.LENGTH_SHORT).show();
        owner.activity.isApplying = Boolean.FALSE;
    }

    public WallpaperSetToastRunnable(PhotoSetWallpaper.WallpaperSetter owner) {
        this.owner = owner;
    }
}

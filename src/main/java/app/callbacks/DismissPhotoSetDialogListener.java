/*
 * Dismisses the wallpaper target dialog held by PhotoSetWallpaper; that dialog field must be set
 * before a click arrives.
 */
package app.callbacks;

import android.view.View;

import com.syteto.videophotocollage.Activity.PhotoSetWallpaper;

public final class DismissPhotoSetDialogListener implements View.OnClickListener {
    public final PhotoSetWallpaper wallpaper;

    public DismissPhotoSetDialogListener(PhotoSetWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public final void onClick(View v) {
        this.wallpaper.wallpaperDialog.dismiss();
    }
}

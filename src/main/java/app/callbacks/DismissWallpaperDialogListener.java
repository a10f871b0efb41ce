/*
 * Dismisses the dialog stored on WallpaperEditActivity when clicked; that activity's dialog field
 * must be non-null at click time, or the call throws.
 */
package app.callbacks;

import android.view.View;

import com.syteto.videophotocollage.Activity.WallpaperEditActivity;

public final class DismissWallpaperDialogListener implements View.OnClickListener {
    public final WallpaperEditActivity wallpaperActivity;

    public DismissWallpaperDialogListener(WallpaperEditActivity wallpaperActivity) {
        this.wallpaperActivity = wallpaperActivity;
    }

    @Override
    public final void onClick(View v) {
        this.wallpaperActivity.dialog.dismiss();
    }
}

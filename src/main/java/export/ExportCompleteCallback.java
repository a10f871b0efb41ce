package export;

import com.syteto.videophotocollage.Activity.ThreeDWallpaperEditActivity;

import app.callbacks.ThreeDEditLoadRunnable;
import collage.CollageRenderer;

/** After the template (edit.lyson) of a 3D wallpaper is read: shows its input list, or hides it. */
public final class ExportCompleteCallback implements CollageRenderer.ConfigListener {
    public final ThreeDWallpaperEditActivity activity;

    public ExportCompleteCallback(ThreeDWallpaperEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMasksChanged(boolean hasMasks) {
        activity.runOnUiThread(new ThreeDEditLoadRunnable(activity, hasMasks));
    }
}

package app.callbacks;

import com.syteto.videophotocollage.Activity.WallpaperEditActivity;

import collage.CollageRenderer;

/** After edit.lyson is read: shows (or hides, without inputs) the editor's input list. */
public final class RenderConfigListener implements CollageRenderer.ConfigListener {
    public final WallpaperEditActivity activity;

    public RenderConfigListener(WallpaperEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMasksChanged(boolean hasMasks) {
        activity.runOnUiThread(new WallpaperEditLoadRunnable(activity, hasMasks));
    }
}

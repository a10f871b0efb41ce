package app.tasks;

import com.syteto.videophotocollage.Activity.WallpaperEditActivity;
import com.syteto.videophotocollage.MyApp;

import java.util.ArrayList;

import app.imaging.SelectedPhoto;
import editor.text.FieldItem;

/**
 * The automatic crop of the collage slots, off the UI thread: each slot takes its photo (photoid,
 * 1-based, else the chosen photos in turn), fitted and masked as WallpaperEditActivity.renderWallpaper
 * does; then the page is rendered. MyApp.flagV is set meanwhile (the input list shows progress).
 */
public final class AutoFitTask implements Runnable {
    public final WallpaperEditActivity activity;

    public AutoFitTask(WallpaperEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyApp app = MyApp.instance;
        app.flagV = true;
        activity.runOnUiThread(() -> activity.adapter.notifyDataSetChanged());
        ArrayList<SelectedPhoto> photos = app.listenersA;
        for (int i = 0; i < app.itemsZ.size() && !photos.isEmpty(); i++) {
            FieldItem item = app.itemsZ.get(i);
            int index = i % photos.size();
            try {
                if (!item.photoIndex.equals("")) index = Integer.parseInt(item.photoIndex.trim()) - 1;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (index < 0 || index >= photos.size()) continue;
            item.photoPath = photos.get(index).path;
            activity.renderWallpaper(item, item.photoPath);
        }
        app.flagV = false;
        activity.runOnUiThread(() -> {
            activity.adapter.notifyDataSetChanged();
            activity.startProcessing();
        });
    }
}

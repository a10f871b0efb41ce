package tasks;

import com.syteto.videophotocollage.Activity.ThreeDWallpaperEditActivity;
import com.syteto.videophotocollage.MyApp;

import java.util.ArrayList;

import app.imaging.SelectedPhoto;
import editor.text.FieldItem;

/**
 * Off the UI thread, after photos were picked for all of a 3D template's slots (request 1001, not a
 * manual crop): each slot takes its photo (photoIndex, 1-based, else the picked photos in turn) and
 * is applied to its layer; then the layers are rendered again. Mode 5 is the only one used.
 */
public final class BackgroundTask implements Runnable {
    public final ThreeDWallpaperEditActivity activity;
    public final int mode;

    public BackgroundTask(ThreeDWallpaperEditActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        MyApp app = MyApp.instance;
        ArrayList<SelectedPhoto> photos = app.listenersA;
        app.flagV = true;
        activity.runOnUiThread(() -> activity.layerAdapter.notifyDataSetChanged());
        for (int i = 0; i < app.itemsZ.size() && !photos.isEmpty(); i++) {
            FieldItem item = app.itemsZ.get(i);
            int index = i % photos.size();
            try {
                if (!item.photoIndex.equals("")) {
                    index = Integer.parseInt(item.photoIndex.trim()) - 1;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (index < 0 || index >= photos.size()) {
                continue;
            }
            item.photoPath = photos.get(index).path;
            activity.applyLayer(item, item.photoPath);
        }
        app.flagV = false;
        activity.runOnUiThread(() -> {
            activity.layerAdapter.notifyDataSetChanged();
            activity.startExport();
        });
    }
}

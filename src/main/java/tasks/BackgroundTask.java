package tasks;

import android.app.Activity;

import com.syteto.videophotocollage.Activity.ThreeDWallpaperEditActivity;
import com.syteto.videophotocollage.Activity.WallpaperEditActivity;
import com.syteto.videophotocollage.MyApp;

import java.util.ArrayList;
import java.util.function.BiConsumer;

import app.imaging.SelectedPhoto;
import editor.text.FieldItem;

/**
 * Off the UI thread, after photos were picked for all of a template's slots (request 1001, not a
 * manual crop), in the 3D editor (mode 5) and in the template editor (mode 1): each slot takes its
 * photo (photoIndex, 1-based, else the picked photos in turn) and is applied to its layer; then the
 * layers are rendered again. MyApp.flagV is set meanwhile (the input list shows progress).
 */
public final class BackgroundTask implements Runnable {
    public final Activity activity;
    public final int mode;
    private final Runnable refreshInputs;
    private final BiConsumer<FieldItem, String> applyPhoto;
    private final Runnable render;

    public BackgroundTask(ThreeDWallpaperEditActivity activity, int mode) {
        this(activity, mode, () -> activity.layerAdapter.notifyDataSetChanged(), activity::applyLayer, activity::startExport);
    }

    /** The automatic crop of the collage slots: each photo fitted and masked as renderWallpaper does. */
    public BackgroundTask(WallpaperEditActivity activity, int mode) {
        this(activity, mode, () -> activity.adapter.notifyDataSetChanged(), activity::renderWallpaper, activity::startProcessing);
    }

    private BackgroundTask(Activity activity, int mode, Runnable refreshInputs, BiConsumer<FieldItem, String> applyPhoto, Runnable render) {
        this.activity = activity;
        this.mode = mode;
        this.refreshInputs = refreshInputs;
        this.applyPhoto = applyPhoto;
        this.render = render;
    }

    @Override
    public void run() {
        MyApp app = MyApp.instance;
        ArrayList<SelectedPhoto> photos = app.listenersA;
        app.flagV = true;
        activity.runOnUiThread(refreshInputs);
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
            applyPhoto.accept(item, item.photoPath);
        }
        app.flagV = false;
        activity.runOnUiThread(() -> {
            refreshInputs.run();
            render.run();
        });
    }
}

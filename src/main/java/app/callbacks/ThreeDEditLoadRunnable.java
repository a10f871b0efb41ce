/*
 * Shows or hides the 3D edit screen's layer list. When shown, it publishes the renderer's mask and
 * placeholder items into the shared MyApp lists and binds a new TemplateSettingAdapter to the
 * list. When hidden, only visibility changes. It touches views, so it has to run on the UI thread.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialogs.TemplateSettingAdapter;
import collage.CollageRenderer;

import com.syteto.videophotocollage.Activity.ThreeDWallpaperEditActivity;
import com.syteto.videophotocollage.MyApp;

public final class ThreeDEditLoadRunnable implements Runnable {
    public final ThreeDWallpaperEditActivity activity;
    public final boolean showList;

    public ThreeDEditLoadRunnable(ThreeDWallpaperEditActivity threeDWallpaperEditActivity, boolean showList) {
        this.activity = threeDWallpaperEditActivity;
        this.showList = showList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ThreeDWallpaperEditActivity threeDWallpaperEditActivity = this.activity;
        if (this.showList) {
            threeDWallpaperEditActivity.layerList.setVisibility(View.VISIBLE);
            CollageRenderer renderer = threeDWallpaperEditActivity.exporter;
            // The flag is raised here each time the list is rebuilt, and the activity reads it
            // elsewhere.
            threeDWallpaperEditActivity.refreshOnResume = true;
            MyApp myApp = MyApp.instance;
            // itemsY and itemsZ become references to the renderer's own lists, not copies. Screens
            // that read MyApp.itemsZ, such as the crop screen, therefore see this renderer's
            // placeholders. The assignment happens before the adapter is created.
            myApp.itemsY = renderer.maskItems;
            myApp.itemsZ = renderer.placeholderItems;
            myApp.itemsY.size();
            MyApp.instance.itemsZ.size();
            // setHasFixedSize tells RecyclerView that content changes do not alter the list's own
            // size, which saves layout passes.
            threeDWallpaperEditActivity.layerList.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(threeDWallpaperEditActivity);
            threeDWallpaperEditActivity.layerList.setLayoutManager(linearLayoutManager);
            // A new adapter is made on each show, replacing any earlier one, so it starts from the
            // lists just published.
            threeDWallpaperEditActivity.layerAdapter = new TemplateSettingAdapter(threeDWallpaperEditActivity);
            threeDWallpaperEditActivity.layerList.setAdapter(threeDWallpaperEditActivity.layerAdapter);
            threeDWallpaperEditActivity.layerList.setVisibility(View.VISIBLE);
            return;
        }
        // With showList false, the shared lists and the existing adapter are left untouched.
        threeDWallpaperEditActivity.layerList.setVisibility(View.GONE);
    }
}

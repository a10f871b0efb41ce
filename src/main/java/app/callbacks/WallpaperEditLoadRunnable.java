/*
 * Shows or hides the wallpaper edit screen's inputs list. When shown, it publishes the processor's
 * mask and placeholder items into the shared MyApp lists and binds a new TemplateSettingAdapter.
 * When hidden, only visibility changes. It has to run on the UI thread.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialogs.TemplateSettingAdapter;
import collage.CollageRenderer;

import com.syteto.videophotocollage.Activity.WallpaperEditActivity;
import com.syteto.videophotocollage.MyApp;

public final class WallpaperEditLoadRunnable implements Runnable {
    public final WallpaperEditActivity activity;
    public final boolean showList;

    public WallpaperEditLoadRunnable(WallpaperEditActivity wallpaperEditActivity, boolean showList) {
        this.activity = wallpaperEditActivity;
        this.showList = showList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WallpaperEditActivity wallpaperEditActivity = this.activity;
        if (this.showList) {
            wallpaperEditActivity.inputsList.setVisibility(View.VISIBLE);
            CollageRenderer renderer = wallpaperEditActivity.processor;
            // needsRefresh is raised each time the list is rebuilt, and the activity reads it
            // elsewhere.
            wallpaperEditActivity.needsRefresh = true;
            MyApp myApp = MyApp.instance;
            // itemsY and itemsZ become references to the processor's own lists, not copies, so
            // readers of MyApp.itemsZ such as the crop screen see these placeholders. They are set
            // before the adapter is built.
            myApp.itemsY = renderer.maskItems;
            myApp.itemsZ = renderer.placeholderItems;
            myApp.itemsY.size();
            MyApp.instance.itemsZ.size();
            // setHasFixedSize tells RecyclerView that content changes do not alter the list's own
            // size, which saves layout passes.
            wallpaperEditActivity.inputsList.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(wallpaperEditActivity);
            wallpaperEditActivity.inputsList.setLayoutManager(linearLayoutManager);
            // A new adapter is made on every show, replacing any earlier one.
            wallpaperEditActivity.adapter = new TemplateSettingAdapter(wallpaperEditActivity);
            wallpaperEditActivity.inputsList.setAdapter(wallpaperEditActivity.adapter);
            wallpaperEditActivity.inputsList.setVisibility(View.VISIBLE);
            return;
        }
        // With showList false, the shared lists and the current adapter stay as they were.
        wallpaperEditActivity.inputsList.setVisibility(View.GONE);
    }
}

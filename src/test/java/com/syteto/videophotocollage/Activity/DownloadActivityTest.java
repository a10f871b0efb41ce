/*
 * Grants storage, copies w07.png into the wallpaper folder, and opens `DownloadActivity`, which
 * should list that one file. Tapping the item records an intent carrying the file's absolute path.
 * The test builds `WallpaperDetailDownloadActivity` from that intent and goes through its set
 * dialog. The result must be a lock-screen bitmap with no system one.
 */
package com.syteto.videophotocollage.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.ApiClient;

import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;
import com.syteto.videophotocollage.TestApp;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My downloads: the files of the download folder, one opened and set on the lock screen. */
@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {

    @Test
    public void listsTheDownloadedFileAndSetsItFromThere() throws Exception {
        TestApp.configure();
        Application app = RuntimeEnvironment.getApplication();
        // Granting before the screen opens lets it read the folder without asking for permission.
        shadowOf(app).grantPermissions(MyApp.storagePermissions);
        File file = new File(ApiClient.getWallpaperDir(app), "w07.png");
        // `Files.copy` needs the parent folder to exist.
        file.getParentFile().mkdirs();
        Files.copy(new File("stubs/server/data/media/full/w07.png").toPath(), file.toPath());

        DownloadActivity downloads = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        TestApp.idle(100);
        RecyclerView list = downloads.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imv_wallpaper).performClick();
        // Robolectric only records started activities, so the viewer is built by hand from the
        // recorded intent.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(file.getAbsolutePath(), open.getStringExtra("full_image_url"));

        WallpaperDetailDownloadActivity viewer = Robolectric.buildActivity(WallpaperDetailDownloadActivity.class, open).setup().get();
        viewer.findViewById(R.id.btn_set).performClick();
        // This sequence of dialog clicks must end with only the lock screen set, as the two checks
        // below require.
        viewer.dialog.findViewById(R.id.button2).performClick();
        viewer.dialog.findViewById(R.id.tv_apply).performClick();
        WallpaperManager wm = WallpaperManager.getInstance(app);
        // The bitmap is set off the click, so this polls for up to 5 s.
        assertTrue(TestApp.await(() -> shadowOf(wm).getBitmap(WallpaperManager.FLAG_LOCK) != null, 5000));
        assertNull(shadowOf(wm).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}

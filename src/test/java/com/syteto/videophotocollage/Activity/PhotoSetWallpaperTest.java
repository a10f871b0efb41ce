/*
 * Drives the picture-preview screen under Robolectric. Each test builds the screen from an intent
 * that carries a file path in url and a file name in name. It clicks the screen's buttons, then
 * checks the result through the shadowed WallpaperManager, toasts and started activities. One path
 * follows the set-as-wallpaper dialog to a lock-screen-only result. The other passes a file that
 * does not exist and expects sharing to stop with a toast.
 */
package com.syteto.videophotocollage.Activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;

import com.syteto.videophotocollage.R;
import com.syteto.videophotocollage.TestApp;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The edited picture set as the lock screen from the screen the editor's Done opens. */
@RunWith(RobolectricTestRunner.class)
public class PhotoSetWallpaperTest {

    @Test
    public void thePhotoIsSetOnTheLockScreen() {
        TestApp.configure();
        Application app = RuntimeEnvironment.getApplication();
        // A relative File resolves against the working directory of the run, so the picture is
        // read from the project's stub media folder.
        String photo = new File("stubs/server/data/media/full/w21.png").getAbsolutePath();
        Intent intent = new Intent(app, PhotoSetWallpaper.class).putExtra("url", photo).putExtra("name", "w21.png");
        // setup() takes the activity through create, start and resume, so its views exist before
        // any click.
        PhotoSetWallpaper screen = Robolectric.buildActivity(PhotoSetWallpaper.class, intent).setup().get();
        screen.findViewById(R.id.setaswallpaper).performClick();
        // The order of the three clicks matters: the first opens wallpaperDialog, then button2
        // chooses the target and tv_apply confirms. The asserts below show that the target is the
        // lock screen only.
        screen.wallpaperDialog.findViewById(R.id.button2).performClick();
        screen.wallpaperDialog.findViewById(R.id.tv_apply).performClick();
        WallpaperManager wm = WallpaperManager.getInstance(app);
        // The bitmap is set off the main thread, so it is polled for up to 5000 ms, and the
        // home-screen slot must stay empty.
        assertTrue(TestApp.await(() -> shadowOf(wm).getBitmap(WallpaperManager.FLAG_LOCK) != null, 5000));
        assertNull(shadowOf(wm).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // Running the main looper on by 3 s lets the posted success toast appear before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(ShadowToast.showedToast("Wallpaper set."));
    }

    @Test
    public void aPictureThatCannotBeCopiedIsNotShared() {
        TestApp.configure();
        Application app = RuntimeEnvironment.getApplication();
        // No file exists at this path, so copying the picture for sharing cannot succeed.
        String missing = new File("stubs/server/data/media/full/missing.png").getAbsolutePath();
        Intent intent = new Intent(app, PhotoSetWallpaper.class).putExtra("url", missing).putExtra("name", "missing.png");
        PhotoSetWallpaper screen = Robolectric.buildActivity(PhotoSetWallpaper.class, intent).setup().get();
        screen.findViewById(R.id.ibMore).performClick();
        assertTrue(ShadowToast.showedToast("Unable to share image."));
        // After the failure, neither a share chooser nor any other screen is started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}

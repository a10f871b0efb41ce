/*
 * Starts the splash screen with different intents and stub-server config values and checks which
 * screen it opens next. The helper start builds the activity, waits up to 5 s for it to start
 * another screen, and takes that intent. It returns null when none was started, which tells the
 * update and move cases that the splash stopped at a dialog. Those cases change a server config
 * key and restore it in finally. Images shared through ACTION_SEND go to the download detail, or
 * nowhere when they cannot be read, and a push's Tab extra is passed on.
 */
package com.syteto.videophotocollage.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import app.wallpaper.MaintenanceDialog;

import com.syteto.videophotocollage.R;
import com.syteto.videophotocollage.TestApp;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubdevice.Phone;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestApp.configure();
    }

    /** Starts the splash as the launcher (or a tapped push) does and returns the screen it goes on to. */
    private Intent start(Intent intent) {
        Robolectric.buildActivity(SplashActivity.class, intent).setup();
        // The next screen may be started only after background work, so it is polled. The wait's
        // result is ignored, and a timeout shows up as the null returned below.
        TestApp.await(() -> shadowOf(app).peekNextStartedActivity() != null, 5000);
        // getNextStartedActivity also removes the intent, so a second call of start sees only what
        // that second launch opened.
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent launcher() {
        // This is the package's launcher intent, as the home screen sends it, and callers may add
        // extras to it.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void firstStartOpensTheIntroAndTheNextStartTheMainScreen() {
        // The first start goes to the intro. A second start within the same test goes to the main
        // screen with the action main.
        assertEquals(AppIntroActivity.class.getName(), start(launcher()).getComponent().getClassName());
        Intent next = start(launcher());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("main", next.getAction());
    }

    @Test
    public void aVersionAbove19OnTheServerShowsTheUpdateDialogInsteadOfGoingOn() {
        // A version of 20 is above 19, so the splash stops at the update dialog. finally puts 19
        // back even if the assertion fails, so the value does not carry into later starts.
        TestApp.server().setConfig("App_Update", "20");
        try {
            assertNull(start(launcher()));
        } finally {
            TestApp.server().setConfig("App_Update", "19");
        }
        MaintenanceDialog dialog = (MaintenanceDialog) ShadowDialog.getLatestDialog();
        // Mode 2 goes with the update notice text checked next, and its link opens the store page
        // for this package.
        assertEquals(2, dialog.mode);
        assertEquals("A new version is available. Please update.", ((TextView) dialog.findViewById(R.id.txtNotice)).getText().toString());
        dialog.findViewById(R.id.rlLink).performClick();
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void anImageSharedFromTheGalleryOpensItInTheDownloadDetail() {
        // Registers the fake gallery provider under the media authority, so the inserted row and
        // its _data path can be read back.
        Robolectric.setupContentProvider(Phone.Gallery.class, MediaStore.AUTHORITY);
        ContentValues row = new ContentValues();
        row.put("_data", "/sdcard/DCIM/photo.png");
        Uri image = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, image);
        // Only create() is run, because the shared image is routed there and the splash finishes
        // itself.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, send).create().get();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(WallpaperDetailDownloadActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/photo.png", detail.getStringExtra("full_image_url"));
        assertTrue(detail.getBooleanExtra("isDownload", false) && splash.isFinishing());
    }

    @Test
    public void aSharedImageThatCannotBeReadOpensNothing() {
        // No provider exists for this authority, so the stream cannot be read.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.parse("content://no.such.provider/x.png"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, send).create().get();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theMoveLinkWithNoAppToOpenItShowsTheToast() {
        // With the move flag on, the splash stops at a mode-1 dialog, and finally turns the flag
        // back off.
        TestApp.server().setConfig("App_User_Move", "true");
        try {
            assertNull(start(launcher()));
        } finally {
            TestApp.server().setConfig("App_User_Move", "false");
        }
        MaintenanceDialog dialog = (MaintenanceDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, dialog.mode);
        // checkActivities(true) makes startActivity fail when nothing resolves the intent, and
        // that failure leads to the toast checked below.
        shadowOf(app).checkActivities(true);
        dialog.findViewById(R.id.rlLink).performClick();
        assertEquals(app.getString(R.string.dont_have_google_paly), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTappedPushWithTabHandsTheTabToTheMainScreen() {
        // The Tab extra given on launch reaches the main screen unchanged.
        Intent main = start(launcher().putExtra("Tab", "2"));
        assertEquals("2", main.getStringExtra("Tab"));
    }
}

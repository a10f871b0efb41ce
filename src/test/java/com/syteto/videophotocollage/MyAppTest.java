/*
 * Checks that hasStoragePermissions is false on a fresh app and turns true once only
 * READ_MEDIA_IMAGES is granted.
 */
package com.syteto.videophotocollage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The permission the photo picker waits for: on Android 13 and later, the photos' own. */
@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    @Test
    public void thePhotoPermissionOfNewSystemsOpensTheGallery() {
        TestApp.configure();
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(MyApp.hasStoragePermissions(app));
        // Only this one permission is granted, so it alone must be enough for the check to pass.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        assertTrue(MyApp.hasStoragePermissions(app));
    }
}

package com.syteto.videophotocollage.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.imaging.SelectedPhoto;

import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;
import com.syteto.videophotocollage.TestApp;

import editor.text.FieldItem;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The manual crop of a collage slot: the chosen photo in the slot's mask, saved on Done. */
@RunWith(RobolectricTestRunner.class)
public class CropImagesActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void doneSavesTheCropOfTheSlot() throws Exception {
        TestApp.configure();
        MyApp app = MyApp.instance;
        app.labelW = tmp.getRoot().getAbsolutePath() + "/";
        Files.copy(new File("stubs/server/data/media/template/mm1.png").toPath(), new File(app.labelW, "mm1.png").toPath());
        FieldItem slot = new FieldItem();
        slot.id = "mm1";
        slot.photoSource = "mm1.png";
        slot.photoIndex = "1";
        app.itemsZ = new java.util.ArrayList<>(java.util.Collections.singletonList(slot));
        SelectedPhoto photo = new SelectedPhoto();
        photo.path = new File("stubs/server/data/media/full/w01.png").getAbsolutePath();
        app.listenersB.clear();
        app.listenersB.add(photo);
        CropImagesActivity crop = Robolectric.buildActivity(CropImagesActivity.class).setup().get();
        crop.findViewById(R.id.btn_done).performClick();
        assertTrue(TestApp.await(crop::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertEquals("mm1_val.png", slot.photoFile);
        assertTrue(new File(app.labelW, "mm1_val.png").length() > 0);
    }
}

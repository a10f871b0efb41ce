/*
 * Exercises the template editor on a template zip fetched from the stub server. Before each case
 * the zip is unpacked and the editor opened with the extras the edit button gives it. Helpers
 * drive the inputs list: click scrolls to a row and taps a view in it, and typeName and pickDate
 * fill the name and date rows through their dialogs. rendered waits until the editor is idle and
 * reads what the last render put in an element or layer. Cases feed in names, dates, times, words,
 * gallery photos cropped automatically or by hand, and a cut-out, and check what was drawn. The
 * last one downloads, shares and sets the result.
 */
package com.syteto.videophotocollage.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.io.ZipExtractor;
import app.wallpaper.ApiClient;

import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;
import com.syteto.videophotocollage.TestApp;
import com.syteto.videophotocollage.rewall.photoselection.GetPhotosActivity;
import com.syteto.videophotocollage.rewall.photoselection.HumanSegmantaionEditActivity;

import editor.text.RenderItem;

import gallery.GalleryData;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubdevice.Phone;

/** The template editor on the server's template: its inputs, each kind of value drawn, photos, cut-out, results. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperEditActivityTest {
    private Application app;
    private WallpaperEditActivity edit;

    /** As the edit button does: the template zip downloaded and unpacked, the editor opened with the detail's extras. */
    @Before
    public void open() throws Exception {
        TestApp.configure();
        app = RuntimeEnvironment.getApplication();
        // The zip is saved in the app cache, then unpacked into the subfolder for the template
        // named by the data extra.
        File zip = new File(app.getCacheDir(), "w21.zip");
        try (InputStream in = new URL(TestApp.server().url() + "edit/w21.zip").openStream()) {
            // REPLACE_EXISTING lets the copy overwrite a zip of the same name if one is already
            // there.
            Files.copy(in, zip.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        ZipExtractor.unzip(zip.getPath(), ApiClient.getWallpaperSubDir(app, "w21.zip"));
        // data names the template folder, and fileName is the name the download is saved under,
        // w21.png as checked later.
        Intent intent = new Intent(app, WallpaperEditActivity.class).putExtra("data", "w21.zip").putExtra("fileName", "w21.png");
        edit = Robolectric.buildActivity(WallpaperEditActivity.class, intent).setup().get();
        // The adapter appears only after the editor's asynchronous start, so it is polled.
        assertTrue(TestApp.await(() -> edit.adapter != null, 5000));
        CountDownLatch loaded = new CountDownLatch(1);
        AsyncTask.execute(loaded::countDown);  // queued behind the editor's first load on the same serial executor
        // When the latch opens, every task queued earlier on that executor has run, so each case
        // starts on a fully loaded template.
        assertTrue(loaded.await(5, TimeUnit.SECONDS));
    }

    private void click(int row, int id) {
        RecyclerView list = edit.inputsList;
        // Rows off screen have no view holder, so the list is scrolled and idled for 50 ms to lay
        // the row out before the lookup.
        list.scrollToPosition(row);
        TestApp.idle(50);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
    }

    /** The page as the last render drew it: the text of element id, or the image file of layer id. */
    private String rendered(int id) {
        String[] drawn = new String[1];
        TestApp.idle(0);  // a dialog button delivers its click through the main looper
        // Polls for up to 10 s. A lambda cannot assign a local variable, so the one-element array
        // keeps the value found on the pass that succeeded.
        assertTrue(TestApp.await(() -> !edit.busy && (drawn[0] = drawn(id)) != null, 10000));
        return drawn[0];
    }

    private String drawn(int id) {
        for (RenderItem item : edit.processor.pageResults.get(0).items) {
            // Locked items hold their drawn text in label, and other items hold their image file
            // in fontName. A missing id yields null, which keeps rendered waiting.
            if (item.id == id) return item.locked ? item.label : item.fontName;
        }
        return null;
    }

    private void typeName(String name) {
        // Row 2 is the name input. Its dialog field takes the text, and the okay button submits
        // it.
        click(2, R.id.ll_text);
        ((EditText) edit.adapter.dialog.findViewById(R.id.edt_input_lable)).setText(name);
        edit.adapter.dialog.findViewById(R.id.txt_selected_items_okay).performClick();
    }

    private void pickDate() {
        click(3, R.id.ll_calNtime);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so 11 is December, and 25 December 2024 comes back
        // as Wed, 25 Dec 2024.
        picker.updateDate(2024, 11, 25);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void listsTheTemplatesInputs() {
        assertEquals(6, edit.adapter.getItemCount());  // the photos row, the cut-out, name, date, time, word
        assertTrue(MyApp.instance.itemsY.get(0).skip);
        assertEquals(2, MyApp.instance.itemsZ.size());
    }

    @Test
    public void aTypedNameIsDrawn() {
        typeName("Sam");
        // Sam is drawn as Hello SAM, with the value upper-cased inside the element's own text, and
        // the saved wallpaper file is not empty.
        assertEquals("Hello SAM", rendered(4));
        assertTrue(new File(edit.wallpaperPath).length() > 0);
    }

    @Test
    public void aPickedDateIsDrawnInTheElementsFormat() {
        pickDate();
        assertEquals("Wed, 25 Dec 2024", rendered(5));
    }

    @Test
    public void aTimeInTheMidnightHourIsDrawnAsTwelveAm() {
        MyApp.instance.itemsY.get(4).sampleValue = "";  // a 12-hour time input
        click(4, R.id.ll_calNtime);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Hour 0 and minute 5 fall just after midnight, which a 12-hour clock shows as 12:05 AM,
        // not 0:05.
        picker.updateTime(0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("12:05 AM", rendered(6));
    }

    @Test
    public void aChosenWordIsDrawn() {
        click(5, R.id.ll_spinner);
        // Item 1, the second choice in the word list, is drawn as Dad.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("Dad", rendered(7));
    }

    @Test
    public void anEmptyNameIsNotTakenAndTheSampleIsDrawn() {
        typeName(" ");
        // A name made only of a space is refused, and the dialog stays open until it is dismissed
        // here.
        assertTrue(edit.adapter.dialog.isShowing());
        edit.adapter.dialog.dismiss();
        // Picking a date makes the editor render again, and the name element then still shows its
        // sample, Alex.
        pickDate();
        assertEquals("Hello Alex", rendered(4));
    }

    /** SELECT IMAGES, two photos, OK: the config's CropDialogShow false shows the Auto / Manual sheet. */
    private GetPhotosActivity pickTwoPhotos(Intent pick) {
        GetPhotosActivity photos = Robolectric.buildActivity(GetPhotosActivity.class, pick).setup().get();
        assertEquals(2, GalleryData.items.size());  // nophoto
        for (int i = 0; i < 2; i++) {
            // The two gallery entries are pointed at the stub images w01.png and w02.png and
            // marked selected before OK.
            GalleryData.items.get(i).path = new File("stubs/server/data/media/full/w0" + (i + 1) + ".png").getAbsolutePath();
            GalleryData.items.get(i).selected = true;
        }
        photos.findViewById(R.id.txt_selected_items_okay).performClick();
        assertTrue(photos.cropDialog.isShowing());
        return photos;
    }

    @Test
    public void twoPickedPhotosAreCroppedIntoTheirMasks() {
        click(0, R.id.img_ic_multi_image);
        Intent pick = shadowOf(edit).getNextStartedActivity();
        GetPhotosActivity photos = pickTwoPhotos(pick);
        // Auto crops without opening another screen, and the picker's result goes straight back to
        // the editor.
        photos.cropDialog.findViewById(R.id.rel_Button_Auto).performClick();
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, shadowOf(photos).getResultIntent());
        // Layers 1 and 2 come back with the mask images mm1_val.png and mm2_val.png.
        assertEquals("mm1_val.png", rendered(1));
        assertEquals("mm2_val.png", rendered(2));
    }

    @Test
    public void twoPhotosCroppedByHandAreDrawn() {
        click(0, R.id.img_ic_multi_image);
        Intent pick = shadowOf(edit).getNextStartedActivity();
        GetPhotosActivity photos = pickTwoPhotos(pick);
        photos.cropDialog.findViewById(R.id.rel_Button_Manual).performClick();
        // Manual starts the crop screen. It steps through both photos, counting up in the title,
        // and its Next button turns into Done on the last photo.
        Intent cropping = shadowOf(photos).getNextStartedActivity();
        CropImagesActivity crop = Robolectric.buildActivity(CropImagesActivity.class, cropping).setup().get();
        TextView done = crop.findViewById(R.id.btn_done);
        Toolbar bar = crop.findViewById(R.id.toolbar);
        assertEquals("Crop Photos (1/2)", bar.getTitle().toString());
        assertEquals("Next", done.getText().toString());
        done.performClick();
        // The label changes only after background work, so it is awaited.
        assertTrue(TestApp.await(() -> "Done".contentEquals(done.getText()), 5000));
        assertEquals("Crop Photos (2/2)", bar.getTitle().toString());
        done.performClick();
        assertTrue(TestApp.await(crop::isFinishing, 5000));
        // The crop screen's result code is handed back to the picker, which then reports
        // crop_manual.
        shadowOf(photos).receiveResult(cropping, shadowOf(crop).getResultCode(), null);
        assertEquals("crop_manual", shadowOf(photos).getResultIntent().getStringExtra("crop_method"));
        // The second photo's cropped file has been written into labelW before the editor receives
        // the result.
        assertTrue(new File(MyApp.instance.labelW, "mm2_val.png").length() > 0);
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, shadowOf(photos).getResultIntent());
        assertEquals("mm1_val.png", rendered(1));
        assertEquals("mm2_val.png", rendered(2));
    }

    @Test
    public void theCutOutSlotIsDrawnFromThePickedPhoto() {
        click(1, R.id.ll_image);
        Intent cut = shadowOf(edit).getNextStartedActivity();
        HumanSegmantaionEditActivity seg = Robolectric.buildActivity(HumanSegmantaionEditActivity.class, cut).setup().get();
        // On start, the cut-out screen opens its own photo picker, which is answered here with
        // w01.png.
        Intent pick = shadowOf(seg).getNextStartedActivity();
        String photo = new File("stubs/server/data/media/full/w01.png").getAbsolutePath();
        shadowOf(seg).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("selected_url", photo));
        // The cut-out is ready once the mask is shown and the full-screen progress has gone.
        assertTrue(TestApp.await(() -> seg.maskView.getVisibility() == android.view.View.VISIBLE && seg.fullscreenProgress.getVisibility() != android.view.View.VISIBLE, 5000));
        seg.doneText.performClick();
        assertTrue(TestApp.await(seg::isFinishing, 5000));
        shadowOf(edit).receiveResult(cut, shadowOf(seg).getResultCode(), null);
        // Layer 3 is the cut-out slot, drawn from m1_val.png.
        assertEquals("m1_val.png", rendered(3));
    }

    @Test
    public void theResultIsDownloadedSharedAndSet() {
        typeName("Sam");
        // Waits for the render so that the result exists before download.
        rendered(4);
        edit.downloadButton.performClick();
        // Download writes the result into the wallpaper folder under the name from the fileName
        // extra.
        assertTrue(new File(ApiClient.getWallpaperDir(app), "w21.png").exists());
        Robolectric.setupContentProvider(Phone.Gallery.class, MediaStore.AUTHORITY);
        edit.shareButton.performClick();
        // The chooser checked next wraps an inner intent that carries the image as a stream.
        edit.moreButton.performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertNotNull(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
        edit.findViewById(R.id.img_set_wallpaper).performClick();
        // The assertion below shows that button3 sets the home-screen wallpaper.
        edit.dialog.findViewById(R.id.button3).performClick();
        edit.dialog.findViewById(R.id.tv_apply).performClick();
        WallpaperManager wm = WallpaperManager.getInstance(app);
        assertTrue(TestApp.await(() -> shadowOf(wm).getBitmap(WallpaperManager.FLAG_SYSTEM) != null, 5000));
    }
}

/*
 * Lets the user pick photos from the device gallery by album and fill a fixed number of slots in
 * the shared GalleryData.items list, then returns the choice to the calling activity. onCreate
 * wires the views and checks storage permission before loadImages builds the album list and loads
 * the preferred album's paths into the image grid through loadAlbum and loadImagePaths. In
 * multi-selection mode the slot count comes from a JSON file read at startup; in single-selection
 * mode the bottom bar is hidden and a hint card may be shown. Confirming copies the selected paths
 * into MyApp.instance.listenersA and finishes with a crop method, either at once or after a
 * bottom-sheet choice that may go through CropImagesActivity.
 */
package com.syteto.videophotocollage.rewall.photoselection;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;


import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.syteto.videophotocollage.Activity.CropImagesActivity;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.Random;

import app.wallpaper.PreferenceStore;

import app.ads.AdLoader;

import org.json.JSONException;

import app.imaging.SelectedPhoto;

import photoeditor.json.ConfigDocument;

import gallery.AlbumItem;
import gallery.GalleryData;
import gallery.PhotoItem;
import gallery.RationaleListener;

import app.dialogs.AlbumAdapter;
import app.dialogs.ImagesAdapter;
import app.dialogs.SelectedPicsAdapter;

import app.ui.handlers.HintCloseListener;

import androidx.core.app.ActivityCompat;

public class GetPhotosActivity extends Activity implements View.OnClickListener, AdLoader.AdActionListener {
    /**
     * loadImages reads these columns by position: 0 is the bucket id, 1 is the bucket display
     * name, and 2 is the file path.
     */
    public static final String[] IMAGE_PROJECTION = {"bucket_id", "bucket_display_name", "_data"};
    public ImageView albumArrow;
    public LinearLayout albumLayout;
    public TextView albumNameText;
    public RecyclerView albumRecycler;
    /**
     * Tracks whether the album dropdown is showing; the album header click toggles it and
     * setAlbumName resets it to false.
     */
    public boolean albumListOpen = false;
    public String selectedAlbum = "ALBUM";
    public LinearLayout bottomBar;
    public CardView hintCard;
    public Cursor cursor;
    public ImagesAdapter imageAdapter;
    /**
     * The number of empty PhotoItem slots created in GalleryData.items. It defaults to 1 and, in
     * multi-selection mode, is replaced by the photo count from the config file.
     */
    public int selectionLimit = 1;
    public SelectedPicsAdapter selectedAdapter = null;
    public BottomSheetDialog cropDialog = null;
    public RecyclerView imagesRecycler;
    /**
     * Each call to loadImagePaths replaces this with a new list for the current album, and the
     * random fill draws from it.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public RecyclerView selectedPicsRecycler;
    public RelativeLayout mainLayout;
    public Random random = new Random();
    public ConfigDocument jsonConfig;
    public String hintType = "";
    public TextView totalCountText;
    public boolean singleSelection = false;

    /**
     * Rebuilds listenersA from the selected slots in slot order, with an empty label for each and
     * unselected slots skipped.
     */
    public final void saveSelection() {
        MyApp.instance.listenersA.clear();
        for (int x = 0; x < GalleryData.items.size(); x++) {
            if (GalleryData.items.get(x).selected) {
                SelectedPhoto selectedPhoto = new SelectedPhoto();
                selectedPhoto.label = "";
                selectedPhoto.path = GalleryData.items.get(x).path;
                MyApp.instance.listenersA.add(selectedPhoto);
            }
        }
    }

    @Override
    final public void onBackPressed() {
        // Result code 0 is RESULT_CANCELED. The shared slots are cleared so that the next time the
        // picker opens it starts with no selections.
        setResult(0, new Intent());
        GalleryData.items.clear();
        String.valueOf(0);
        finish();
    }

    @Override
    public void onClick(View view) {
        boolean z = false;
        switch (view.getId()) {
            case R.id.btn_main_back:
                onBackPressed();
                return;
            // Clears every selection by rebuilding selectionLimit empty slots and resetting the
            // shared PhotoItem.currentIndex to 0, the same setup onCreate performs.
            case R.id.img_empty_selected_imgs:
                if (GalleryData.items == null) {
                    GalleryData.items = new ArrayList<>();
                }
                GalleryData.items.clear();
                PhotoItem.currentIndex = 0;
                for (int i = 0; i < this.selectionLimit; i++) {
                    GalleryData.items.add(new PhotoItem());
                }
                if (GalleryData.items != null && GalleryData.items.size() > 0) {
                    if (this.selectedAdapter == null) {
                        SelectedPicsAdapter selectedPicsAdapter = new SelectedPicsAdapter(this, GalleryData.items);
                        this.selectedAdapter = selectedPicsAdapter;
                        this.selectedPicsRecycler.setAdapter(selectedPicsAdapter);
                    } else {
                        this.selectedAdapter.setItems(GalleryData.items);
                    }
                }
                updateSelectionCount();
                this.selectedAdapter.setItems(GalleryData.items);
                // The grid is refreshed with the same paths so it redraws against the newly
                // emptied slots.
                this.imageAdapter.updateItems(this.imagePaths);
                return;

            case R.id.ll_album_name:
                // Closing the dropdown restores selectedAlbum as stored, without the 20-character
                // cut and upper-casing that setAlbumName applies.
                if (this.albumListOpen) {
                    this.albumListOpen = false;
                    this.albumLayout.setVisibility(View.GONE);
                    this.albumNameText.setText(this.selectedAlbum);
                    this.albumArrow.setImageResource(R.drawable.ic_album_select_marker_down);
                    return;
                }
                this.albumListOpen = true;
                this.albumLayout.setVisibility(View.VISIBLE);
                // While the list is open, the header shows the fixed label instead of the album
                // name.
                this.albumNameText.setText("ALBUM");
                this.albumArrow.setImageResource(R.drawable.ic_album_select_marker_up);
                return;

            case R.id.txt_selected_items_okay:
                int x = 0;
                // Stops at the first selected slot; z becomes true only if at least one photo was
                // chosen.
                while (true) {
                    if (x >= GalleryData.items.size()) {
                        break;
                    }
                    if (GalleryData.items.get(x).selected) {
                        z = true;
                        break;
                    }
                    x++;
                }
                if (!z) {
                    Toast.makeText(this, "Please select at least 1 photo", Toast.LENGTH_SHORT).show();
                    return;
                }
                updateSelectionCount();
                try {
                    // When the stored CropDialogShow flag is true, the crop dialog is skipped and
                    // auto crop is used. Any exception while reading the flag also falls back to
                    // auto crop.
                    if (PreferenceStore.getInstance(this).getBoolean(getResources().getString(R.string.CropDialogShow))) {
                        saveSelection();
                        finishWithCropMethod("crop_AUTO");
                        return;
                    }
                    showCropDialog();
                    return;
                } catch (Exception e) {
                    saveSelection();
                    finishWithCropMethod("crop_AUTO");
                    return;
                }
            default:
                return;
        }
    }

    @Override
    final public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.activity_get_photos);
        this.totalCountText = (TextView) findViewById(R.id.txt_total_count);
        this.albumRecycler = (RecyclerView) findViewById(R.id.rv_album);
        // One vertical column for the album list; the image grid below uses three vertical columns
        // and the selected strip uses a single horizontal row.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, 1);
        this.albumRecycler.setLayoutManager(staggeredGridLayoutManager);
        this.albumNameText = (TextView) findViewById(R.id.txt_album_name);
        this.albumArrow = (ImageView) findViewById(R.id.img_album_selection_arrow);
        ((LinearLayout) findViewById(R.id.ll_album_name)).setOnClickListener(this);
        this.albumLayout = (LinearLayout) findViewById(R.id.ll_album_layout);
        this.albumLayout.setVisibility(View.GONE);
        this.albumListOpen = false;
        this.hintCard = (CardView) findViewById(R.id.card_hint);
        this.hintCard.setVisibility(View.GONE);
        this.imagesRecycler = (RecyclerView) findViewById(R.id.rv_images);
        StaggeredGridLayoutManager staggeredGridLayoutManager2 = new StaggeredGridLayoutManager(3, 1);
        this.imagesRecycler.setLayoutManager(staggeredGridLayoutManager2);
        ImagesAdapter imagesAdapter = new ImagesAdapter(this, this.imagePaths);
        this.imageAdapter = imagesAdapter;
        this.imagesRecycler.setAdapter(imagesAdapter);
        this.selectedPicsRecycler = (RecyclerView) findViewById(R.id.rv_selected_pics);
        StaggeredGridLayoutManager staggeredGridLayoutManager3 = new StaggeredGridLayoutManager(1, 0);
        this.selectedPicsRecycler.setLayoutManager(staggeredGridLayoutManager3);
        this.mainLayout = (RelativeLayout) findViewById(R.id.ll_main_layout);
        findViewById(R.id.img_empty_selected_imgs).setOnClickListener(this);
        findViewById(R.id.txt_selected_items_okay).setOnClickListener(this);
        findViewById(R.id.btn_main_back).setOnClickListener(this);
        // On API 23 and above, storage is a runtime permission. Without it an indefinite snackbar
        // (duration -2) shows a rationale, and images load only after onRequestPermissionsResult
        // reports a grant.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!MyApp.hasStoragePermissions(this)) {
                if (!MyApp.hasStoragePermissions(this)) {
                    Snackbar snackbar = Snackbar.make(this.mainLayout, R.string.permission_contacts_rationale, -2);
                    RationaleListener rationaleListener = new RationaleListener(this);
                    // Sets up the snackbar's OK action button by hand
                    CharSequence text = snackbar.getContext().getText(R.string.ok);
                    // The action button is reached as the first child of the snackbar's view,
                    // which is cast to SnackbarContentLayout.
                    Button actionView = ((SnackbarContentLayout) ((android.view.ViewGroup) snackbar.getView()).getChildAt(0)).getActionView();
                    if (!TextUtils.isEmpty(text)) {
                        actionView.setVisibility(View.VISIBLE);
                        actionView.setText(text);
                        // Pressing OK runs the rationale listener and then dismisses the snackbar.
                        actionView.setOnClickListener(v -> { rationaleListener.onClick(v); snackbar.dismiss(); });
                    } else {
                        actionView.setVisibility(View.GONE);
                        actionView.setOnClickListener(null);
                    }
                    snackbar.show();
                } else {
                    boolean z = MyApp.permissionFlag;
                    ActivityCompat.requestPermissions(this, MyApp.storagePermissions, 3);
                }
            } else {
                loadImages();
            }
        } else {
            loadImages();
        }
        // Random fill gives each unselected slot a random path from the current album, so the same
        // photo can land in more than one slot. If the album list is empty, nextInt(0) throws
        // IllegalArgumentException, which the catch below prints.
        findViewById(R.id.img_random_selection).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    if (GetPhotosActivity.this.imagePaths != null) {
                        for (int i = 0; i < GalleryData.items.size(); i++) {
                            PhotoItem photoItem = GalleryData.items.get(i);
                            if (!photoItem.selected) {
                                ArrayList<String> paths = GetPhotosActivity.this.imagePaths;
                                photoItem.path = paths.get(GetPhotosActivity.this.random.nextInt(paths.size()));
                                photoItem.selected = true;
                            }
                        }
                        GetPhotosActivity.this.imageAdapter.updateItems(GetPhotosActivity.this.imagePaths);
                        GetPhotosActivity.this.selectedAdapter.setItems(GalleryData.items);
                        GetPhotosActivity.this.updateSelectionCount();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.bottomBar = (LinearLayout) findViewById(R.id.ll_bottom_bar);
        this.bottomBar.setVisibility(View.VISIBLE);
        // Without the extra the picker runs in multi-selection mode.
        this.singleSelection = getIntent().getBooleanExtra("is_single_selection", false);
        if (!this.singleSelection) {
            BufferedReader bufferedReader = null;
            StringBuilder stringBuilder = new StringBuilder();
            try {
                // The file edit.lyson is read from the directory prefix in MyApp.instance.labelW,
                // and its lines are joined with no separators before parsing.
                bufferedReader = new BufferedReader(new FileReader(MyApp.instance.labelW + "edit.lyson"));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    stringBuilder.append(readLine);
                }
                String stringBuilder2 = stringBuilder.toString();
                if (stringBuilder2 != null && !stringBuilder2.equals("")) {
                    try {
                        this.jsonConfig = new ConfigDocument(stringBuilder2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (!this.jsonConfig.getNoPhoto().equals("")) {
                        // The photo count must be a decimal integer string; for example, "4" gives
                        // four slots. A non-numeric value makes parseInt throw, and the Throwable
                        // handler closes the reader and rethrows.
                        this.selectionLimit = Integer.parseInt(this.jsonConfig.getNoPhoto());
                    }
                }
                updateSelectionCount();
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            } catch (IOException e2) {
                Log.e("GetPhoto", String.valueOf(e2.getMessage()));
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException ignored) {
                    }
                }
            } catch (Throwable th) {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException ignored) {
                    }
                }
                throw th;
            }
            updateSelectionCount();
            if (GalleryData.items == null) {
                GalleryData.items = new ArrayList<>();
            }
            GalleryData.items.clear();
            PhotoItem.currentIndex = 0;
            // Creates one empty slot per allowed photo; these slots are what the counter, random
            // fill and confirm button work on.
            for (int i = 0; i < this.selectionLimit; i++) {
                GalleryData.items.add(new PhotoItem());
            }
            if (GalleryData.items != null && GalleryData.items.size() > 0) {
                if (this.selectedAdapter == null) {
                    SelectedPicsAdapter selectedPicsAdapter = new SelectedPicsAdapter(this, GalleryData.items);
                    this.selectedAdapter = selectedPicsAdapter;
                    this.selectedPicsRecycler.setAdapter(selectedPicsAdapter);
                } else {
                    this.selectedAdapter.setItems(GalleryData.items);
                }
            }
            updateSelectionCount();
            return;
        }
        // Single-selection path: no earlier selection is carried over, and the bottom bar with the
        // counter and confirm button is hidden.
        MyApp.instance.listenersA.clear();
        this.bottomBar.setVisibility(View.GONE);
        if (getIntent().getBooleanExtra("is_hint_show", false)) {
            this.hintType = getIntent().getStringExtra("is_hint_type");
            this.hintCard.setVisibility(View.VISIBLE);
            ImageView imageView = (ImageView) findViewById(R.id.img_hint_close);
            ImageView imageView2 = (ImageView) findViewById(R.id.img_hint_1);
            ImageView imageView3 = (ImageView) findViewById(R.id.img_hint_2);
            ImageView imageView4 = (ImageView) findViewById(R.id.img_hint_3);
            TextView textView = (TextView) findViewById(R.id.txt_hint_1);
            TextView textView2 = (TextView) findViewById(R.id.txt_hint_2);
            TextView textView3 = (TextView) findViewById(R.id.txt_hint_3);
            imageView.setOnClickListener(new HintCloseListener(this, 2));
            String str = this.hintType;
            // The hint type extra must be present. "face" and "fullbody" each set three images and
            // captions, and any other value leaves the layout's defaults.
            Objects.requireNonNull(str);
            if (!str.equals("face")) {
                if (str.equals("fullbody")) {
                    imageView2.setImageResource(R.drawable.hs_img_hint_1_);
                    imageView3.setImageResource(R.drawable.hs_img_hint_2);
                    imageView4.setImageResource(R.drawable.hs_img_hint_3_);
                    textView.setText("Full body");
                    textView2.setText("Face covered");
                    textView3.setText("Half length");
                }
                return;
            }
            imageView2.setImageResource(R.drawable.hs_img_hint_1);
            imageView3.setImageResource(R.drawable.hs_img_hint_2);
            imageView4.setImageResource(R.drawable.hs_img_hint_3);
            textView.setText("Single face");
            textView2.setText("Face covered");
            textView3.setText("Group photo");
        }
    }

    @Override
    final public void onDestroy() {
        // Dismisses a dialog that is still showing so its window is not left attached to a
        // destroyed activity.
        if (this.cropDialog != null && this.cropDialog.isShowing()) {
            this.cropDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    final public void onPause() {
        super.onPause();
    }

    @Override
    final public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Only request code 3 is handled here, the code passed to requestPermissions in onCreate.
        if (i != 3) {
            super.onRequestPermissionsResult(i, strArr, iArr);
            return;
        }
        boolean z = false;
        // z ends true only when there is at least one result and every result is 0
        // (PERMISSION_GRANTED). An empty array, as from a cancelled request, counts as denied.
        if (iArr.length >= 1) {
            int length = iArr.length;
            int i2 = 0;
            while (true) {
                if (i2 >= length) {
                    z = true;
                    break;
                } else if (iArr[i2] != 0) {
                    break;
                } else {
                    i2++;
                }
            }
        }
        if (z) {
            Snackbar.make(this.mainLayout, R.string.permision_available_contacts, -1).show();
            loadImages();
        } else {
            Snackbar.make(this.mainLayout, R.string.permissions_not_granted, -1).show();
        }
    }

    @Override
    final public void onResume() {
        super.onResume();
    }

    public final void loadImages() {
        // The query returns one row per image sorted by bucket name, so each album name repeats
        // once for every photo it holds.
        this.cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, null, null, "bucket_display_name");
        ArrayList<AlbumItem> arrayList = new ArrayList<>();
        int myIndex = 0;
        try {
            int index = 0;
            while (this.cursor.moveToNext()) {
                int bucketId = this.cursor.getInt(0);
                String bucketDisplayName = this.cursor.getString(1);
                this.cursor.getString(2);
                AlbumItem albumItem = new AlbumItem(bucketId, bucketDisplayName);
                // An album is added only if the list does not already contain an equal item, and
                // index counts only added albums, so myIndex is always a valid position in
                // arrayList.
                if (!arrayList.contains(albumItem)) {
                    arrayList.add(albumItem);
                    // The preferred album comes from the "album_name" preference, defaulting to
                    // "camera", and is matched case-insensitively. If several albums match, the
                    // last one wins; if none match, the first album is used.
                    if (albumItem.name.equalsIgnoreCase(PreferenceStore.getInstance(this).preferences.getString("album_name", "camera"))) {
                        myIndex = index;
                    }
                    index++;
                }
            }
            // A non-empty cursor guarantees at least one album was added, so get(myIndex) cannot
            // go out of range.
            if (this.cursor.getCount() > 0) {
                AlbumAdapter albumAdapter = new AlbumAdapter(this, arrayList, myIndex);
                this.albumRecycler.setAdapter(albumAdapter);
                setAlbumName(arrayList.get(myIndex).name);
                loadAlbum(arrayList.get(myIndex).name);
            } else {
                Toast.makeText(this, "No media file available", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable th) {
            Cursor cursor5 = this.cursor;
            if (cursor5 != null) {
                cursor5.close();
            }
            throw th;
        }
        Cursor cursor6 = this.cursor;
        if (cursor6 != null) {
            cursor6.close();
        }
    }

    /**
     * Queries the images in the named bucket, newest first by date_modified, and hands the cursor
     * to loadImagePaths, which closes it. Any exception is printed and the grid keeps its old
     * content.
     */
    final public void loadAlbum(String str) {
        try {
            setAlbumName(str);
            String[] strArr = {str};
            loadImagePaths(getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id"}, "bucket_display_name = ?", strArr, "date_modified DESC"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the full name, closes the dropdown, and shows the name cut to 20 characters plus
     * "..." in upper case. For example, "Screenshots from phone camera" is shown as "SCREENSHOTS
     * FROM PHO...".
     */
    final public void setAlbumName(String str) {
        this.selectedAlbum = str;
        albumListOpen = false;
        albumLayout.setVisibility(View.GONE);
        if (str.length() > 20) {
            str = str.substring(0, 20) + "...";
        }
        albumNameText.setText(str.toUpperCase());
        albumArrow.setImageResource(R.drawable.ic_album_select_marker_down);
    }

    /**
     * Builds a bottom sheet that an outside touch cannot cancel, with a transparent background
     * (ColorDrawable(0)), full width (-1, MATCH_PARENT) and wrapped height (-2, WRAP_CONTENT).
     */
    public final void showCropDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        this.cropDialog = dialog;
        dialog.setContentView(R.layout.dialog_crop);
        this.cropDialog.setCanceledOnTouchOutside(false);
        this.cropDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.cropDialog.getWindow().setLayout(-1, -2);
        RelativeLayout relativeLayout = (RelativeLayout) this.cropDialog.findViewById(R.id.rel_Button_Auto);
        ((RelativeLayout) this.cropDialog.findViewById(R.id.rel_Button_Manual)).setOnClickListener(new View.OnClickListener() {
            @Override
            final public void onClick(View view) {
                // Manual crop stages the selected photos in listenersB rather than listenersA;
                // onActivityResult moves them into listenersA only if CropImagesActivity returns
                // OK for request 101.
                MyApp.instance.listenersB.clear();
                for (int i = 0; i < GalleryData.items.size(); i++) {
                    if (GalleryData.items.get(i).selected) {
                        SelectedPhoto selectedPhoto = new SelectedPhoto();
                        selectedPhoto.label = "";
                        selectedPhoto.path = GalleryData.items.get(i).path;
                        MyApp.instance.listenersB.add(selectedPhoto);
                    }
                }
                GetPhotosActivity.this.startActivityForResult(new Intent(GetPhotosActivity.this, CropImagesActivity.class), 101);
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            final public void onClick(View view) {
                // Auto crop follows the same path as the confirm button when the dialog is
                // skipped.
                GetPhotosActivity.this.saveSelection();
                GetPhotosActivity.this.finishWithCropMethod("crop_AUTO");
            }
        });
        this.cropDialog.show();
    }

    /**
     * Result -1 is RESULT_OK. The caller learns which crop path was taken from the "crop_method"
     * extra, either "crop_AUTO" or "crop_manual".
     */
    final public void finishWithCropMethod(String str) {
        Intent intent = new Intent();
        intent.putExtra("crop_method", str);
        setResult(-1, intent);
        finish();
    }

    /**
     * Only selection type 2 is handled; it finishes with RESULT_OK and no "crop_method" extra, and
     * listenersA is left unchanged.
     */
    @Override
    public final void openScreen(int selectionType) {
        if (selectionType == 2) {
            updateSelectionCount();
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    final public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Runs only for request 101 with RESULT_OK. The staged photos replace listenersA as the
        // same objects now held in both lists, and each one's editCount goes up by one.
        if (i2 == -1 && i == 101) {
            MyApp.instance.listenersA.clear();
            Iterator<SelectedPhoto> it = MyApp.instance.listenersB.iterator();
            while (it.hasNext()) {
                SelectedPhoto next = it.next();
                MyApp.instance.listenersA.add(next);
                next.editCount++;
            }
            finishWithCropMethod("crop_manual");
        }
    }

    final public void loadImagePaths(Cursor cursor2) {
        // An empty album shows a toast and returns early, so imagePaths and the grid keep the
        // previous album's content.
        if (cursor2.getCount() <= 0) {
            Toast.makeText(this, "No media file available.", Toast.LENGTH_SHORT).show();
            cursor2.close();
            return;
        }
        this.imagePaths = new ArrayList<>();
        // Rows are read by position in the cursor's order, newest first when called from
        // loadAlbum, and the column index for _data is looked up for each row.
        for (int i = 0; i < cursor2.getCount(); i++) {
            cursor2.moveToPosition(i);
            this.imagePaths.add(cursor2.getString(cursor2.getColumnIndex("_data")));
        }
        cursor2.close();
        this.imageAdapter.updateItems(this.imagePaths);
    }

    /**
     * Counts the selected slots and shows them against the limit; for example, 2 selected of 5
     * slots gives "Please select (2/5) photos".
     */
    final public void updateSelectionCount() {
        int i = 0;
        for (int i2 = 0; i2 < GalleryData.items.size(); i2++) {
            if (GalleryData.items.get(i2).selected) {
                i++;
            }
        }
        this.totalCountText.setText("Please select (" + i + "/" + this.selectionLimit + ") photos");
    }
}

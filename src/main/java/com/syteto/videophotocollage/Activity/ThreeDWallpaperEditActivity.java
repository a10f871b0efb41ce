/*
 * Edits a 3D parallax wallpaper template. onCreate picks a record list from MyApp by intent
 * extras, points the shared work folders at the chosen record, and loads the layer model from the
 * record's JSON or from a settings file. It then feeds each layer's bitmaps and masks to a
 * ThreeDRenderer on the surface view and wires the CollageRenderer singleton with callbacks before
 * calling renderOutput. Results from the photo picker and crop screens come back through
 * onActivityResult, which composites the chosen image into a field via applyLayer, saves it as a
 * PNG in the work folder, refreshes the layer list and starts an export. MyApp.instance.userToken
 * and workDir must be set before loadModel or applyLayer run, because every file path is built by
 * prefixing them.
 */
package com.syteto.videophotocollage.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import tasks.BackgroundTask;

import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.ThreedRecord;
import com.syteto.videophotocollage.Package.threedmodel.LayerLyson;
import com.syteto.videophotocollage.Package.threedmodel.MaskSizeLyson;
import com.syteto.videophotocollage.Package.threedmodel.ThreeDDetailLyson;
import com.syteto.videophotocollage.R;
import com.syteto.videophotocollage.controls.ThreeDSurfaceView;

import app.ads.AdConfigUtils;
import app.ads.AdLoader;
import app.ads.BannerAdLoader;

import app.callbacks.ThreeDDetailPager;
import app.callbacks.ThreeDEditClickListener;
import app.callbacks.ThreeDWallpaperCallback;

import collage.CollageRenderer;

import app.dialogs.TemplateSettingAdapter;

import app.wallpaper2.ThreeDRenderer;
import app.imaging.ImageBlender;
import app.imaging.ImageLoader;
import editor.text.FieldItem;
import export.ExportCompleteCallback;
import scene.CanvasSizeDefaults;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import app.wallpaper.ApiClient;
import app.wallpaper.AppConstants;

public class ThreeDWallpaperEditActivity extends AppCompatActivity implements AdLoader.AdActionListener {

    public BannerAdLoader bannerAdController;
    /**
     * Position in the chosen record list, read from the "data" extra with INITIAL_VALUE (0) as its
     * default.
     */
    public int selectedIndex = INITIAL_VALUE;
    public ThreedRecord currentRecord = new ThreedRecord();
    public ArrayList<ThreedRecord> records = new ArrayList<>();
    /**
     * When true, onResume calls notifyDataSetChanged on layerAdapter.
     */
    public boolean refreshOnResume = false;
    public String effectName = "";
    public String effectParam = "";
    /**
     * Copied from the field's isGray flag in applyLayer and passed to ImageBlender.applyFilter as
     * the first mirror flag.
     */
    public boolean mirrorH = false;
    /**
     * Copied from the field's isBlur flag in applyLayer and passed to ImageBlender.applyFilter as
     * the second mirror flag.
     */
    public boolean mirrorV = false;
    public Bitmap baseBitmap;
    public Bitmap resultBitmap;
    public Bitmap maskBitmap;
    public String maskPath;
    public RecyclerView layerList;
    public TemplateSettingAdapter layerAdapter;
    public FrameLayout processingOverlay;
    public ThreeDSurfaceView surfaceView;
    public ThreeDRenderer renderer;
    public FrameLayout bannerContainer;
    public AdView bannerAdView = null;
    /**
     * startExport sets this flag; while it stays true, later export requests only show a "Please
     * wait..." toast.
     */
    public boolean busy = false;
    /**
     * Holds the CollageRenderer singleton once onCreate has configured it; startExport does
     * nothing while this is null.
     */
    public CollageRenderer exporter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_threed_edit);

        // Copies the bundled "model" asset folder into the model directory before the renderer is
        // built.
        ApiClient.copyAssetDir(this, "model", ApiClient.getModelDir(this).getAbsolutePath());
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        final ActionBar supportActionBar = getSupportActionBar();
        bannerContainer = findViewById(R.id.admob_banner_view_container);

        supportActionBar.setDisplayHomeAsUpEnabled(true);

        // The renderer starts with these empty maps; loadModel later fills the real bitmaps
        // through updateLayers because the renderer already exists by then.
        final HashMap<Integer, Bitmap> imageMap = new HashMap<>();
        final HashMap<Integer, Bitmap> mapKey = new HashMap<>();
        layerList = (RecyclerView) findViewById(R.id.rc_inputs);
        processingOverlay = findViewById(R.id.fl_processing);
        processingOverlay.setVisibility(View.GONE);
        surfaceView = findViewById(R.id.threedsurfaceView);
        // Built with whatever threeDDetail MyApp holds at this point; the record's own model is
        // loaded afterwards in loadModel.
        renderer = new ThreeDRenderer(this, imageMap, mapKey, MyApp.instance.threeDDetail);
        surfaceView.setRenderer(renderer);

        // Done button click
        findViewById(R.id.img_done).setOnClickListener(new ThreeDEditClickListener(this));

        bannerAdController = new BannerAdLoader(this);
        // The banner loads only when the enabled ad unit id for this screen is not an empty
        // string.
        if (!AdConfigUtils.getEnabledAdUnitId(this, getResources().getString(R.string.BannerAdsEditActivity)).equals("")) {
            AdConfigUtils.getEnabledAdUnitId(this, getResources().getString(R.string.BannerAdsEditActivity));
            bannerAdController.loadBanner(bannerContainer, Boolean.TRUE, getResources().getString(R.string.BannerAdsEditActivity), new BannerAdLoader.BannerLoadCallback() {
                @Override
                public void onBannerLoaded(AdView adView) {
                    // Kept so that onPause, onResume and onDestroy can forward lifecycle calls to
                    // the banner.
                    bannerAdView = adView;

                    if (adView != null) {
                        bannerContainer.removeAllViews();
                        bannerContainer.addView(adView);
                        bannerContainer.setVisibility(View.VISIBLE);
                    } else {
                        // No banner loaded, hide the container
                        bannerContainer.setVisibility(View.GONE);
                    }
                }
            }, Boolean.FALSE);
        }
        final Bundle bundle2 = getIntent().getExtras();
        // Clears listenersA before this editor sets up its own state.
        MyApp.instance.listenersA.clear();
        selectedIndex = getIntent().getExtras().getInt("data", INITIAL_VALUE);
        if (bundle2 != null) {
            // The "data_boolean" extra chooses threedRecordsExtra instead of threedRecords; if the
            // chosen list is empty or the index is out of range, the app returns to SplashActivity
            // and finishes this task.
            if (getIntent().getExtras().getBoolean("data_boolean", false)) {
                if (MyApp.instance.threedRecordsExtra.size() <= 0 || !isIndexValid(selectedIndex, MyApp.instance.threedRecordsExtra)) {
                    startActivity(new Intent(this, SplashActivity.class));
                    finish();
                    finishAffinity();
                    return;
                } else {
                    records = MyApp.instance.threedRecordsExtra;
                }
            } else if (MyApp.instance.threedRecords.size() <= 0 || !isIndexValid(selectedIndex, MyApp.instance.threedRecords)) {
                startActivity(new Intent(this, SplashActivity.class));
                finish();
                finishAffinity();
                return;
            } else {
                records = MyApp.instance.threedRecords;
            }
            // Repeats the index check on the adopted list before reading the record; a failure
            // also falls back to SplashActivity.
            if (records.size() > 0 && isIndexValid(selectedIndex, records)) {
                ThreedRecord r = records.get(selectedIndex);
                currentRecord = r;

                // userToken and workDir both get the record's parallax subfolder plus a separator:
                // loadModel reads layer files through userToken, while applyLayer and
                // saveBitmapAsPng write through workDir.
                MyApp.instance.userToken = ApiClient.getParallaxSubDir(this, r.getResUrl()) + File.separator;
                MyApp.instance.workDir = ApiClient.getParallaxSubDir(this, r.getResUrl()) + File.separator;
                // the template folder the shared editor parts (input list, photo crop) read
                MyApp.instance.labelW = MyApp.instance.workDir;
                loadModel();

                // Creates the singleton; basePath, callback and configListener are then set on it
                // before renderOutput is called.
                CollageRenderer.getInstance(this);
                String basePath = MyApp.instance.workDir;
                if (CollageRenderer.instance != null) {
                    CollageRenderer.instance.basePath = basePath;
                }
                ThreeDWallpaperCallback callback = new ThreeDWallpaperCallback(this);
                if (CollageRenderer.instance != null) {
                    CollageRenderer.instance.callback = callback;
                }
                ExportCompleteCallback configListener = new ExportCompleteCallback(this);
                if (CollageRenderer.instance != null) {
                    CollageRenderer.instance.configListener = configListener;
                }
                exporter = CollageRenderer.instance;
                exporter.renderOutput();
            } else {
                startActivity(new Intent(this, SplashActivity.class));
                finish();
                finishAffinity();
            }
        }

    }
    /**
     * Uses the record's embedded JSON only when the status is "-2" and the JSON is neither "{}"
     * nor null; e.g. status "-2" with JSON "{}" reads the settings file, and any other status also
     * reads it. Then it decodes each layer's image and mask and hands them to the renderer.
     */
    public final void loadModel() {
        if (currentRecord != null && currentRecord.getStatus() != null && currentRecord.getStatus().equals("-2")) {
            if (currentRecord != null && currentRecord.getJson() != null && currentRecord.getJson().equals("{}") || currentRecord.getJson() == null) {
                loadModelFromFile();
            } else {
                // Parses with the ThreeDDetailPager type, whereas loadModelFromFile parses with
                // ThreeDDetailTypeToken.
                MyApp.instance.threeDDetail = new Gson().fromJson(currentRecord.getJson(), new ThreeDDetailPager().getType());
            }
        } else {
            loadModelFromFile();
        }

        try {
            HashMap<Integer, Bitmap> bitmaps = new HashMap<>();
            HashMap<Integer, Bitmap> bitmapmap = new HashMap<>();
            // Bitmaps are keyed by the layer id parsed as an int; a non-numeric id throws, and the
            // outer catch then abandons the whole load without updating the renderer.
            for(LayerLyson layerLyson : MyApp.instance.threeDDetail.getLayer()){
                String image = MyApp.instance.userToken + layerLyson.getImg();
                File file = new File(image);
                // A layer whose image file is missing gets no entry in the map.
                if(file.exists()){
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Bitmap bitmap = BitmapFactory.decodeFile(image,options);
                    bitmaps.put(Integer.parseInt(layerLyson.getId()),bitmap);
                }
                // Masks are read only when the model reports has_masks; otherwise the renderer
                // receives an empty mask map.
                if(MyApp.instance.threeDDetail.isHas_masks()){
                    String mask = MyApp.instance.userToken + layerLyson.getMask();
                    File maskfile = new File(mask);
                    if(maskfile.exists()){
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        Bitmap bitmapmask = BitmapFactory.decodeFile(mask,options);
                        bitmapmap.put(Integer.parseInt(layerLyson.getId()),bitmapmask);
                    }else{
                        // No mask file: build a solid-color mask of the given size
                        MaskSizeLyson maskSizeLyson = layerLyson.getMaskSizeLyson();
                        if(maskSizeLyson!=null){
                            Integer width = maskSizeLyson.getWidth();
                            Integer height = maskSizeLyson.getHeight();
                            String color = maskSizeLyson.getColor();

                            // Builds an ARGB_8888 bitmap of the declared mask size filled with one
                            // color, which Color.parseColor reads from a string such as "#RRGGBB".
                            // A layer with neither a mask file nor a mask size gets no mask entry.
                            Bitmap bmOverlay = Bitmap.createBitmap(maskSizeLyson.getWidth(),maskSizeLyson.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas MaskCanvas = new Canvas(bmOverlay);
                            MaskCanvas.drawColor((Color.parseColor(maskSizeLyson.getColor())));
                            MaskCanvas.save();
                            bitmapmap.put(Integer.parseInt(layerLyson.getId()),bmOverlay);
                        }
                    }
                }
            }
            // After onCreate the renderer already exists, so this path normally refreshes it in
            // place rather than replacing it.
            if(renderer==null){
                renderer = new ThreeDRenderer(this, bitmaps, bitmapmap,MyApp.instance.threeDDetail);
                surfaceView.setRenderer(renderer);
            }else{
                renderer.updateLayers(bitmaps, bitmapmap,MyApp.instance.threeDDetail);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public final void startExport() {
        // Starts at most one export at a time: it shows the processing overlay and begins the
        // render task.
        if (!busy) {
            if (exporter != null) {
                busy = true;
                processingOverlay.setVisibility(View.VISIBLE);
                exporter.startRenderTask();
            }
        } else {
            Toast.makeText(this, "Please wait...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void openScreen(int actionId) {
        onEditDone(actionId);
    }

    public final void onEditDone(int actionId) {
        final boolean appFlag = MyApp.appFlag;
        // Only action id 14 ends the screen; it returns RESULT_OK (-1) with "is_edited" set to
        // "true". Any other id is ignored.
        if (14 == actionId) {
            final Intent intent = new Intent();
            intent.putExtra("is_edited", "true");
            setResult(-1, intent);
            finish();
        }
    }
    /**
     * Reads the settings file in the userToken folder line by line and joins the lines without
     * newlines, which leaves JSON parseable. If reading fails, threeDDetail keeps its earlier
     * value.
     */
    public final void loadModelFromFile() {
        try {
            StringBuilder sb = new StringBuilder();
            BufferedReader bf = null;
            try {
                bf = new BufferedReader(new FileReader(MyApp.instance.userToken + AppConstants.settingFileName));
                String line = "";
                while ((line = bf.readLine()) != null) {
                    sb.append(line);
                }
                Gson gsonParser = new Gson();
                ThreeDDetailLyson des = gsonParser.fromJson(sb.toString(), new ThreeDDetailTypeToken().getType());
                MyApp.instance.threeDDetail = des;
            } catch (IOException e) {
                Log.e("Exception", "Unable to read settings: " + e.getMessage());
            } finally {
                // Closes the reader on every path; an error while closing is ignored.
                if (bf != null) {
                    try {
                        bf.close();
                    } catch (IOException e) {
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }
    }
    /**
     * Writes the bitmap as a PNG into workDir under outputName, replacing any existing file, and
     * then recycles the bitmap passed in. PNG is lossless, so the quality value 80 has no effect.
     */
    public final void saveBitmapAsPng(Bitmap bitmap, String outputName) {
        File file = new File(MyApp.instance.workDir, outputName);
        try {
            if (file.exists()) {
                file.delete();
            }
            OutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, stream);
            stream.close();
            bitmap.recycle();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // Deletes a partly written file after a write error so that the caller's exists()
            // check fails.
            file.delete();
        }
    }
    /**
     * Builds the field's finished image: the chosen photo is fitted to a base shape, the base's
     * alpha cuts it out, and an optional overlay is drawn on top; the result is saved as
     * "<id>_val.png".
     */
    public final void applyLayer(FieldItem layerFile,String selectedItem){
        try {

            int width = CanvasSizeDefaults.defaultWidth;
            int height = CanvasSizeDefaults.defaultHeight;
            // The base comes from photoSource when it is set; otherwise it is a white canvas sized
            // by maskSize "w,h", e.g. "720,1280" gives 720x1280. Text that does not parse falls
            // back to the CanvasSizeDefaults size.
            if (!layerFile.photoSource.equals("")) {
                String baseImagePath = MyApp.instance.workDir + layerFile.photoSource;
                baseBitmap = BitmapFactory.decodeFile(baseImagePath);
            } else {
                if (!layerFile.maskSize.equals("")) {
                    String[] canvasSplit = layerFile.maskSize.trim().split(",");
                    try {
                        width = Integer.parseInt(canvasSplit[0].trim());
                        height = Integer.parseInt(canvasSplit[1].trim());
                    } catch (Exception e) {
                        width = CanvasSizeDefaults.defaultWidth;
                        height = CanvasSizeDefaults.defaultHeight;
                        e.printStackTrace();
                    }
                }
                Rect rect = new Rect(0, 0, width, height);
                baseBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(baseBitmap);
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                canvas.drawRect(rect, paint);
                canvas.save();
            }
            // photoFallback names an overlay image drawn over the result; when it is empty, no
            // overlay is drawn.
            maskPath = MyApp.instance.workDir + layerFile.photoFallback;
            if (!layerFile.photoFallback.equals("")) {
                maskBitmap = BitmapFactory.decodeFile(maskPath);
            } else {
                maskBitmap = null;
            }

            this.effectName = layerFile.effectName;
            this.effectParam = layerFile.effectParam;
            this.mirrorH = layerFile.isGray;
            this.mirrorV = layerFile.isBlur;
            if (baseBitmap != null) {
                resultBitmap = ImageLoader.loadBitmap(selectedItem);
                resultBitmap = ImageLoader.fitToSize(resultBitmap, baseBitmap);
                // Traced out, applyFilter runs whenever the effect name or either mirror flag is
                // set; with no effect and a mirror flag, the else branch passes empty effect
                // strings, which match the empty effectName anyway.
                if (!this.mirrorH && !this.mirrorV || !effectName.equals("")) {
                    if (this.mirrorH || this.mirrorV || !effectName.equals("")) {
                        Bitmap filteredBitmap = ImageBlender.applyFilter(resultBitmap, effectName, effectParam, mirrorH, mirrorV, MyApp.instance.workDir);
                        if (filteredBitmap != null) {
                            resultBitmap = filteredBitmap;
                        }
                    }
                } else {
                    Bitmap filteredBitmap = ImageBlender.applyFilter(resultBitmap, "", "", mirrorH, mirrorV, MyApp.instance.workDir);
                    if (filteredBitmap != null) {
                        resultBitmap = filteredBitmap;
                    }
                }

                // The canvas is filled with colorPrimaryDark, and the photo is centered on it;
                // e.g. a 1000 px base and an 800 px photo give an x offset of 100.
                Bitmap editedBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(editedBitmap);
                canvas.drawColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // DST_IN keeps the pixels already drawn only where the base bitmap is opaque and
                // scales them by its alpha, so the base acts as the cutout shape.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawBitmap(resultBitmap, (baseBitmap.getWidth() - resultBitmap.getWidth()) / 2,
                        (baseBitmap.getHeight() - resultBitmap.getHeight()) / 2, null);
                canvas.drawBitmap(baseBitmap, 0, 0, paint);
                paint.setXfermode(null);
                if (maskBitmap != null) {
                    canvas.drawBitmap(maskBitmap, 0, 0, null);
                }
                String outputName = layerFile.id + "_val.png";
                saveBitmapAsPng(editedBitmap, outputName);
                // photoFile records the output name only when the PNG was actually written;
                // otherwise it is set to an empty string.
                layerFile.photoFile = new File(MyApp.instance.workDir, outputName).exists() ? outputName : "";
                editedBitmap.recycle();
            }
        } catch (Exception e) {
            Log.e("Exception", String.valueOf(e.getMessage()));
            e.printStackTrace();
        } finally {
            // Recycles all three working bitmaps even after an error; the fields still refer to
            // these recycled bitmaps afterwards.
            if (baseBitmap != null) {
                baseBitmap.recycle();
            }
            if (resultBitmap != null) {
                resultBitmap.recycle();
            }
            if (maskBitmap != null) {
                maskBitmap.recycle();
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // The toolbar's up button ends the screen with result code 0 (RESULT_CANCELED), the
            // same result as the back button.
            setResult(0, new Intent());
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onBackPressed() {
        setResult(0, new Intent());
        finish();
    }

    @Override
    public final void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        // stops the tilt sensors
        if (renderer != null) {
            renderer.release();
        }
        super.onDestroy();
    }
    @Override
    public final void onPause() {
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
        /*Refresh layer*/
        try {
            if (refreshOnResume) {
                layerAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Checks only that the index is below the list size; e.g. index 3 with 3 records is rejected.
     */
    public final Boolean isIndexValid(int index, ArrayList<ThreedRecord> list) {
        return index < list.size();
    }
    /**
     * Handles results from other screens by request code: 1010 returns a picked photo URL, 69
     * passes an image path in MyApp.instance.textW0, 1001 returns from cropping, and 1003 triggers
     * an export whatever its result code.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        if (resultCode == RESULT_OK && requestCode == 1010) {
            String selectedUrl = data.getStringExtra("selected_url");
            if (selectedUrl != null && !selectedUrl.equals("")) {
                // The field being edited is the entry at indexU in MyApp's itemsZ list.
                FieldItem item = MyApp.instance.itemsZ.get(MyApp.instance.indexU);
                item.photoPath = selectedUrl;
                applyLayer(item,selectedUrl);
                layerAdapter.notifyDataSetChanged();
                startExport();
            }
        } else if (resultCode == RESULT_OK && requestCode == 69) {
            // textW0 is cleared after use, so the same path is not applied again on a later
            // result.
            if (!MyApp.instance.textW0.equals("")) {
                String text = MyApp.instance.textW0;
                FieldItem item = MyApp.instance.itemsZ.get(MyApp.instance.indexU);
                applyLayer(item,MyApp.instance.textW0);
                RecyclerView.Adapter adapter = layerAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                MyApp.instance.textW0 = "";
                startExport();
            } else {
                String text = MyApp.instance.textW0;
            }
        } else if (resultCode == RESULT_OK && requestCode == 1001) {
            String cropMethod = data.getStringExtra("crop_method");
            // Any crop method other than "crop_manual" hands the work to a BackgroundTask with
            // argument 5 on a new thread and returns without starting an export here.
            if (!cropMethod.equals("crop_manual")) {
                try {
                    new Thread(new BackgroundTask(this, 5)).start();
                    return;
                } catch (Exception e) {
                    Log.e("Exception", String.valueOf(e.getMessage()));
                    e.printStackTrace();
                    return;
                }
            }
            startExport();
            layerAdapter.notifyDataSetChanged();
        } else if (requestCode == 1003) {
            startExport();
            RecyclerView.Adapter adapter2 = layerAdapter;
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
            }
        }
    }
    /**
     * Default for selectedIndex and for the "data" extra, which selects the first record.
     */
    public static final int INITIAL_VALUE=0 ;
}

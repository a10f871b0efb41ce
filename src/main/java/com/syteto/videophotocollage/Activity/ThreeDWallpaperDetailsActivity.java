/*
 * Shows one layered live wallpaper from a record list, downloads and unpacks its zip package, and
 * renders its layers on a surface. From here the user can edit it, unlock it with a rewarded ad,
 * or hand it to the system live-wallpaper picker. onCreate picks the record, then either starts a
 * download or calls loadWallpaperPackage, which extracts the zip, fills the app-wide threeDDetail
 * and passes layer bitmaps to the renderer through setupRenderer. The unpacked folder path is
 * shared through MyApp.instance.userToken, which readDetailFromFile, setupRenderer,
 * copyResourcesToPublicDir and clearResourceDir all read, so it must be set before any of them
 * runs. The editor returns through onActivityResult, which rereads the settings and refreshes the
 * renderer.
 */
package com.syteto.videophotocollage.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.applovin.exoplayer2.a.t0_2;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;
import com.syteto.videophotocollage.Package.ThreedRecord;
import com.syteto.videophotocollage.Package.threedmodel.LayerLyson;
import com.syteto.videophotocollage.Package.threedmodel.MaskSizeLyson;
import com.syteto.videophotocollage.Package.threedmodel.ThreeDDetailLyson;
import com.syteto.videophotocollage.controls.ThreeDSurfaceView;
import com.syteto.videophotocollage.services.ThreeDLiveWallpaper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import app.ads.AdConfigUtils;
import app.ads.AdLoader;
import app.ads.RewardResultCallback;
import com.google.android.gms.ads.AdView;
import app.billing.BillingManager;
import app.callbacks.FlipOrParallaxClickListener;
import app.callbacks.ParallaxTouchListener;
import app.callbacks.PromptNoListener;
import app.callbacks.ConfirmWallpaperChangeListener;
import app.callbacks.ThreeDDetailHolder;
import app.callbacks.ThreeDDetailsClickRelay;
import app.downloads.RedownloadCallback;
import app.sensors.RenderThread;
import app.imaging.BitmapUtils;
import app.io.FileCopier;
import app.io.ZipExtractor;
import app.ui.handlers.WallpaperClickListener;
import app.wallpaper2.ThreeDRenderer;
import app.wallpaper.ApiClient;
import app.wallpaper.AppConstants;
import app.wallpaper.PreferenceStore;
import app.wallpaper.ResourceDownloadTask;

/**
 * Serves as both the ad-loader listener (openScreen) and the rewarded-ad callback (onResult), so
 * ad flows lead back into the editor, unlock and apply paths of this activity.
 */
public class ThreeDWallpaperDetailsActivity extends AppCompatActivity  implements AdLoader.AdActionListener, RewardResultCallback {

    public RelativeLayout rootLayout, editLayout, editWallLayout, lockLayout, setAndEditLayout;
    public LottieAnimationView swipeUpAnimation;

    public LinearLayout optionsLayout;

    /**
     * Handles the outcome of a rewarded ad started with a type tag. A false isReward with "isedit"
     * opens the editor, and with "islock" unlocks the options. Every other case, including any
     * true isReward, shows the toast.
     */
    @Override
    public final void onResult(Boolean isReward, String type) {
        if (!isReward && type.equals("isedit")) {
            openEditor();
        } else if (!isReward && type.equals("islock")) {
            isLocked = true;
            // Hides the lock panel and reveals the options and set/edit buttons, the same
            // visibility onCreate uses for free records.
            lockLayout.setVisibility(View.GONE);
            optionsLayout.setVisibility(View.VISIBLE);
            setAndEditLayout.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this, "No Video Ad Available", Toast.LENGTH_SHORT).show();
        }
    }




    /**
     * Deletes the top-level files in the shared 3D wallpaper folder. Subfolders go only if already
     * empty, and a missing folder gives a null listing, so nothing happens.
     */
    public final void clearExternalFiles() {
        try {
            File externalDir = new File(ApiClient.getWallpaper3dDir(ThreeDWallpaperDetailsActivity.this));
            File[] files = externalDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Set only by applyWallpaper, when this app's live wallpaper service was already active;
     * onBackPressed compares it with the current state.
     */
    public Boolean wasLiveWallpaper = false;
    public TextView submitText;
    public PreferenceStore wallpaperPrefs;
    public ThreedRecord currentRecord = new ThreedRecord();
    public ThreeDSurfaceView surfaceView;
    public LottieAnimationView proAnimation;
    public ThreeDRenderer renderer;
    public Boolean isLocked = false;
    /**
     * Position of the shown record in records, read from the "data" extra and passed back to the
     * editor under the same key.
     */
    public int recordIndex = 0;
    /**
     * True only when records came from MyApp.instance.threedRecordsExtra; forwarded to the editor
     * as "data_boolean".
     */
    public Boolean editFlag = false;
    public ArrayList<ThreedRecord> records = new ArrayList<>();
    public boolean liveWallpaperSet = false;
    public static Dialog loadingDialog;
    /**
     * Static so onDestroy can cancel a running package download; each onCreate that starts a
     * download overwrites it.
     */
    public static AsyncTask downloadTask;
    public static LinearProgressIndicator progressIndicator;

    public final void loadWallpaperPackage(){
        surfaceView.setVisibility(View.VISIBLE);
        boolean extracted = false;
        // extractLocation is the downloaded zip and destination the per-record folder it unpacks
        // into; both are derived from the record's resource URL.
        String extractLocation = ApiClient.getParallaxFile(ThreeDWallpaperDetailsActivity.this, currentRecord.getResUrl());
        String destination = ApiClient.getParallaxSubDir(ThreeDWallpaperDetailsActivity.this, currentRecord.getResUrl());
        try {
            // an I/O error while extracting is only logged; loading still goes on
            try {
                ZipExtractor.unzip(extractLocation, destination);
            } catch (IOException e) {
                e.printStackTrace();
            }
            extracted = true;
        } catch (Exception e) {
        }

        if (extracted) {
            // Points the shared path at the unpacked folder, ending in a separator so
            // readDetailFromFile can append the settings file name directly.
            MyApp.instance.userToken = ApiClient.getParallaxSubDir(ThreeDWallpaperDetailsActivity.this, currentRecord.getResUrl()) + File.separator;
            // Status "-2" lets the record's own JSON replace the unpacked settings file. A null
            // JSON or an empty "{}" falls back to the file, and any other status always reads the
            // file.
            if (currentRecord != null && currentRecord.getStatus() != null && currentRecord.getStatus().equals("-2")) {
                if (currentRecord != null && currentRecord.getJson() != null && currentRecord.getJson().equals("{}") || currentRecord.getJson() == null)
                    readDetailFromFile();
                else {
                    Gson gsonParser = new Gson();
                    Type type = new ThreeDDetailHolder().getType();
                    MyApp.instance.threeDDetail = gsonParser.fromJson(currentRecord.getJson(), type);
                }
            } else {
                readDetailFromFile();
            }

            // Runs only after threeDDetail is filled, since setupRenderer walks its layer list.
            setupRenderer();
        }
    }
    /**
     * Builds two maps keyed by the layer id parsed as an int: layer images and masks, decoded from
     * files under the unpacked folder. For a layer with id "2" and img "a.png", the image is read
     * from userToken + separator + "a.png" and stored under key 2. A missing file simply leaves no
     * entry for that layer.
     */
    public final void setupRenderer() {
        try {
            HashMap<Integer, Bitmap> bitmapHashMap = new HashMap<>();
            HashMap<Integer, Bitmap> maskbitmapHashMap = new HashMap<>();
            for (LayerLyson layerLyson : MyApp.instance.threeDDetail.getLayer()) {
                Bitmap bitmap;
                String filePath = MyApp.instance.userToken + File.separator + layerLyson.getImg();
                File file = new File(filePath);
                if (file.exists()) {
                    bitmap = BitmapFactory.decodeFile(filePath, new BitmapFactory.Options());
                    bitmapHashMap.put(Integer.parseInt(layerLyson.getId()), bitmap);
                }
                // Masks are looked up only when the detail reports the package has them; otherwise
                // the mask map stays empty.
                if (MyApp.instance.threeDDetail.isHas_masks()) {
                    String maskfilePath = MyApp.instance.userToken + File.separator + layerLyson.getMask();
                    File maskfile = new File(maskfilePath);
                    if (maskfile.exists()) {
                        Bitmap maskBitmap = BitmapFactory.decodeFile(maskfilePath, new BitmapFactory.Options());
                        maskbitmapHashMap.put(Integer.parseInt(layerLyson.getId()), maskBitmap);
                    } else {
                        // With no mask file, a solid mask of the declared width, height and color
                        // is drawn instead. A layer without mask size info gets no mask entry.
                        MaskSizeLyson maskSizeLyson = layerLyson.getMaskSizeLyson();
                        if (maskSizeLyson != null) {
                            int MaskWidth = maskSizeLyson.getWidth();
                            int MaskHeight = maskSizeLyson.getHeight();
                            String MaskColor = maskSizeLyson.getColor();
                            bitmap = Bitmap.createBitmap(MaskWidth,
                                    MaskHeight, Bitmap.Config.ARGB_8888);
                            Canvas c = new Canvas(bitmap);
                            // Color.parseColor accepts forms like "#RRGGBB" and throws on anything
                            // else. The outer catch then logs it, and the renderer keeps its
                            // previous layers because the update below is skipped.
                            c.drawColor(Color.parseColor(MaskColor));
                            c.save();
                            maskbitmapHashMap.put(Integer.parseInt(layerLyson.getId()), bitmap);
                        }
                    }
                }
            }
            // A new renderer is attached to the surface only when none exists. Otherwise the one
            // already bound to the surface swaps in the new layers.
            if (this.renderer == null) {
                this.renderer = new ThreeDRenderer(this, bitmapHashMap,maskbitmapHashMap, MyApp.instance.threeDDetail);
                surfaceView.setRenderer(this.renderer);
            } else {
                this.renderer.updateLayers(bitmapHashMap, maskbitmapHashMap, MyApp.instance.threeDDetail);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the settings file from the unpacked folder, joining lines without separators, and
     * parses it as the layer detail into MyApp.instance.threeDDetail. On any failure the previous
     * detail is kept and the error only logged. The reader is closed in finally either way.
     */
    public final void readDetailFromFile() {
        BufferedReader reader = null;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            reader = new BufferedReader(new FileReader(MyApp.instance.userToken + AppConstants.settingFileName));
            String readLine;
            while ((readLine = reader.readLine()) != null) {
                stringBuilder.append(readLine);
            }
            Gson gsonParser = new Gson();
            Type type = new DetailTypeToken().getType();
            MyApp.instance.threeDDetail = gsonParser.fromJson(stringBuilder.toString(), type);
        } catch (IOException e) {
            e.getMessage();
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Copies each top-level entry of the unpacked folder into the shared 3D wallpaper folder under
     * the same name; a missing source folder lists as null and copies nothing.
     */
    public final void copyResourcesToPublicDir() {
        try {
            String newDirectoryPath = ApiClient.getWallpaper3dDir(ThreeDWallpaperDetailsActivity.this);
            File oldDirectory = new File(MyApp.instance.userToken);
            File[] files = oldDirectory.listFiles();
            if (files != null) {
                for (File file : files) {
                    File destFile = new File(newDirectoryPath + File.separator + file.getName());
                    if (file.exists()) {
                        FileCopier.copy(file, destFile);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the top-level files of the folder named by MyApp.instance.userToken. onCreate calls
     * it right after setting that path so a new extract starts empty, and onDestroy calls it to
     * drop the unpacked files.
     */
    public final void clearResourceDir() {
        try {
            File oldDirectory = new File(MyApp.instance.userToken);
            File[] files = oldDirectory.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the editor with the record index and edit flag. Request code 1101 is what
     * onActivityResult matches to reload the edited settings.
     */
    public final void openEditor() {
        try {
            Intent editIntent = new Intent(ThreeDWallpaperDetailsActivity.this,
                    ThreeDWallpaperEditActivity.class);
            editIntent.putExtra("data", recordIndex);
            editIntent.putExtra("data_boolean", editFlag);
            startActivityForResult(editIntent, 1101);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ad-loader callback; the action code goes through the same switch as the prompt buttons.
     */
    @Override
    public final void openScreen(int action) {
        onPromptAction(action);
    }

    /**
     * Action 3 opens the editor and 11 applies the wallpaper; any other code is ignored.
     */
    public final void onPromptAction(int action) {
        switch (action) {
            case 3:
                openEditor();
                break;
            case 11:
                applyWallpaper();
                break;
        }
    }

    /**
     * Saves the current detail and the record's resource id to preferences first, so both are
     * stored whichever branch follows. If this app's live wallpaper service is not active, it
     * refreshes the shared folder and opens the system picker. If it already is active, it asks
     * for confirmation instead.
     */
    public final void applyWallpaper() {
        WallpaperManager wm = WallpaperManager.getInstance(ThreeDWallpaperDetailsActivity.this);
        WallpaperInfo Info = wm.getWallpaperInfo();
        liveWallpaperSet = false;
        wallpaperPrefs.saveThreeDDetail(MyApp.instance.threeDDetail);
        SharedPreferences.Editor editor = wallpaperPrefs.preferences.edit();
        editor.putString("3d_wallpaper_res_id", currentRecord.getResUrl());
        editor.commit();
        // A static wallpaper gives a null info and counts as not set; otherwise the active
        // service's class name is compared with this app's service.
        if (Info != null) {
            if (Info.getServiceName().equals(ThreeDLiveWallpaper.class.getName())) {
                liveWallpaperSet = true;
                wasLiveWallpaper = true;
            }
        }
        if (!liveWallpaperSet) {
            // Marks an apply in progress so onBackPressed can tell whether the user went through
            // the picker.
            MyApp.wallpaperApplyPending = true;
            // Clearing before copying keeps top-level files from a previously applied package out
            // of the shared folder.
            clearExternalFiles();
            copyResourcesToPublicDir();
            int intVersionCode = ThreeDLiveWallpaper.defaultFlag;
            Intent pictureIntent = new Intent(
                    WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            pictureIntent.putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(ThreeDWallpaperDetailsActivity.this,
                            ThreeDLiveWallpaper.class));
            pictureIntent.putExtra("SET_LOCKSCREEN_WALLPAPER", true);
            startActivity(pictureIntent);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Do you want to change 3d wallpaper?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new ConfirmWallpaperChangeListener(this))
                    .setNegativeButton("No", PromptNoListener.instance);

            AlertDialog alert = builder.create();
            alert.setTitle("Info");
            alert.show();
        }
    }

    /**
     * Only a successful return from the editor (1101) is handled. The edited settings are reread
     * from the unpacked folder and the renderer gets the new layers. The edit-wallpaper button is
     * then swapped for the edit and apply buttons.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 1101) {
                readDetailFromFile();
                setupRenderer();
                editLayout.setVisibility(View.VISIBLE);
                editWallLayout.setVisibility(View.GONE);
                findViewById(R.id.btn_apply).setVisibility(View.VISIBLE);
                isLocked = false;
            }
        }

    }

    /**
     * Saves the same preferences as applyWallpaper, then checks whether this app's live wallpaper
     * is now active. The main screen is relaunched only when restartMainOnReturn is on, an apply
     * is pending, and the live state differs from wasLiveWallpaper. For example, wasLiveWallpaper
     * false at apply time and the picker now reporting this service gives true != false, so the
     * task is cleared back to MainActivity; otherwise the activity just finishes.
     */
    @Override
    public final void onBackPressed() {

        WallpaperManager wm = WallpaperManager.getInstance(ThreeDWallpaperDetailsActivity.this);
        WallpaperInfo Info = wm.getWallpaperInfo();
        liveWallpaperSet = false;
        wallpaperPrefs.saveThreeDDetail(MyApp.instance.threeDDetail);
        SharedPreferences.Editor editor = wallpaperPrefs.preferences.edit();
        editor.putString("3d_wallpaper_res_id", currentRecord.getResUrl());
        editor.commit();
        if (Info != null) {
            if (Info.getServiceName().equals(ThreeDLiveWallpaper.class.getName())) {
                liveWallpaperSet = true;
            }
        }
        if (MyApp.instance.restartMainOnReturn && MyApp.wallpaperApplyPending && (wasLiveWallpaper != liveWallpaperSet)) {
            // Cleared on both paths so a later back press does not repeat the relaunch.
            MyApp.wallpaperApplyPending = false;
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setAction("main");
            startActivity(intent);
            // Dropping the app-wide reference before finishing leaves nothing pointing at this
            // closed activity.
            MyApp.instance.wallpaperDetailActivity = null;
            finish();
            finishAffinity();
            overridePendingTransition(0, 0);
        } else {
            MyApp.wallpaperApplyPending = false;
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitythreed);

        HashMap<Integer, Bitmap> bitmapHashMap = new HashMap<>();
        HashMap<Integer, Bitmap> maskbitmapHashMap = new HashMap<>();
        rootLayout = findViewById(R.id.rl_main);
        swipeUpAnimation = findViewById(R.id.lottie_swipe_up);
        proAnimation = findViewById(R.id.img_lypro);
        lockLayout = findViewById(R.id.relLock);
        optionsLayout = findViewById(R.id.LinOptions);
        submitText = findViewById(R.id.tvSubmit);
        setAndEditLayout = findViewById(R.id.relSetAndEdit);
        editLayout = findViewById(R.id.btn_edit);
        editWallLayout = findViewById(R.id.btn_Edit_wall);
        surfaceView = findViewById(R.id.threedsurfaceView);

        // Both click listeners receive this activity so their clicks come back into its edit and
        // apply methods.
        findViewById(R.id.btn_apply).setOnClickListener(new FlipOrParallaxClickListener(this, 1));

        editLayout.setOnClickListener(new WallpaperClickListener(this, 2));
        editWallLayout.setOnClickListener(new ThreeDDetailsClickRelay(this));

        // The swipe-up hint shows only while the first-time flag is true.
        if (PreferenceStore.getInstance(this).getBoolean("is_first_time_parallax")) {
            swipeUpAnimation.setVisibility(View.VISIBLE);
        } else {
            swipeUpAnimation.setVisibility(View.GONE);
        }
        swipeUpAnimation.setOnTouchListener(new ParallaxTouchListener(this));
        // The renderer starts with empty maps and the current shared detail so the surface has a
        // renderer before any package loads; setupRenderer later fills it through updateLayers.
        renderer = new ThreeDRenderer(this, bitmapHashMap, maskbitmapHashMap, MyApp.instance.threeDDetail);
        surfaceView.setRenderer(renderer);

        // An ad loader is created once per app. It is replaced only while no ad is loaded and this
        // screen has an enabled ad unit.
        if(MyApp.instance.adD == null){
            MyApp.instance.adD = new AdLoader(getApplicationContext());
        }
        if (MyApp.instance.adD.loadedAd == null) {
            if (AdConfigUtils.getEnabledAdUnitId(ThreeDWallpaperDetailsActivity.this, getResources().getString(R.string.ThreeDWallpaperDetailsActivity)) != null) {
                MyApp.instance.adD = new AdLoader(this.getApplicationContext());
                AdConfigUtils.getEnabledAdUnitId(ThreeDWallpaperDetailsActivity.this, getResources().getString(R.string.ThreeDWallpaperDetailsActivity));
                MyApp.instance.adD.loadAd(this, true, getResources().getString(R.string.ThreeDWallpaperDetailsActivity), false);
            } }




        // The pro badge shows only when pro display is on and the purchase type is not the
        // lifetime one.
        if (AppConstants.proShow) {
            if (BillingManager.getType(this).equalsIgnoreCase("wallpaper_pro_lifetime")) {
                proAnimation.setVisibility(View.GONE);
            } else {
                proAnimation.setVisibility(View.VISIBLE);
            }
        } else {
            proAnimation.setVisibility(View.GONE);
        }
        proAnimation.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(ThreeDWallpaperDetailsActivity.this,
                        InAppActivity.class);
                startActivity(i);
            }
        });

        // The record list comes from one of three sources. With "data_boolean" true, it is the
        // serialized "array" extra or else MyApp.instance.threedRecordsExtra; otherwise it is
        // MyApp.instance.threedRecords. When the chosen source is empty or the index is out of
        // range, the splash screen starts and this task closes.
        Bundle bundle = this.getIntent().getExtras();
        recordIndex = getIntent().getExtras().getInt("data", 0);

        if (bundle != null) {
            if (this.getIntent().getExtras().getBoolean("data_boolean", false)) {
                if (this.getIntent().getExtras().getSerializable("array") != null) {
                    records = (ArrayList<ThreedRecord>) getIntent().getSerializableExtra("array");
                } else if (MyApp.instance.threedRecordsExtra.size() > 0 && isIndexValid(recordIndex, MyApp.instance.threedRecordsExtra)) {
                    // editFlag is set only on this path, not when the list came from the "array"
                    // extra.
                    editFlag = this.getIntent().getExtras().getBoolean("data_boolean", false);
                    records = MyApp.instance.threedRecordsExtra;
                } else {
                    this.startActivity(new Intent(this, SplashActivity.class));
                    finish();
                    finishAffinity();
                    return;
                }
            } else if (MyApp.instance.threedRecords.size() > 0 && isIndexValid(recordIndex, MyApp.instance.threedRecords)) {
                records = MyApp.instance.threedRecords;

            } else {
                this.startActivity(new Intent(this, SplashActivity.class));
                finish();
                finishAffinity();
                return;
            }
            if (records.size() > 0 && isIndexValid(recordIndex, records)) {
                currentRecord = records.get(recordIndex);
                wallpaperPrefs = PreferenceStore.getInstance(ThreeDWallpaperDetailsActivity.this);
                // The unpacked-folder path must be set before clearResourceDir, which deletes
                // whatever folder it names.
                MyApp.instance.userToken = ApiClient.getParallaxSubDir(ThreeDWallpaperDetailsActivity.this, currentRecord.getResUrl()) + File.separator;
                clearResourceDir();
                // Status "-2" always discards the cached zip and downloads it again. Other records
                // download only when the zip is missing, and otherwise reuse the cached one by
                // extracting it right away.
                if (currentRecord.getStatus() != null && currentRecord.getStatus() != null && currentRecord.getStatus().equals("-2")) {
                    File file = new File(ApiClient.getParallaxFile(ThreeDWallpaperDetailsActivity.this, currentRecord.getResUrl()));
                    if (file.exists()) {
                        file.delete();
                    }
                    // RedownloadCallback receives the result of the forced download; the task is
                    // kept in downloadTask so onDestroy can cancel it.
                    downloadTask = new ResourceDownloadTask(ThreeDWallpaperDetailsActivity.this, new File(ApiClient.getParallaxDir(ThreeDWallpaperDetailsActivity.this)), new RedownloadCallback(this)).execute(AppConstants.parallaxResUrl + currentRecord.getResUrl());
                } else {
                    String fileUrl = ApiClient.getParallaxFile(ThreeDWallpaperDetailsActivity.this, currentRecord.getResUrl());
                    File file = new File(fileUrl);
                    if (!file.exists())
                        downloadTask = new ResourceDownloadTask(ThreeDWallpaperDetailsActivity.this, new File(ApiClient.getParallaxDir(ThreeDWallpaperDetailsActivity.this)), new t0_2(this, 4)).execute(AppConstants.parallaxResUrl + currentRecord.getResUrl());
                    else {
                        loadWallpaperPackage();
                    }
                }
                // Read below by Glide, which paints a blurred copy of the thumbnail as the page
                // background.
                thumbUrl = AppConstants.parallaxThumbUrl + currentRecord.getThumburl();
                // Records with isedit "1" show the edit-wallpaper button in place of apply; after
                // editing, onActivityResult brings the apply button back.
                if (currentRecord.getIsedit() != null && currentRecord.getIsedit().equals("1")) {
                    editWallLayout.setVisibility(View.VISIBLE);
                    findViewById(R.id.btn_apply).setVisibility(View.GONE);
                } else {
                    editWallLayout.setVisibility(View.GONE);
                    findViewById(R.id.btn_apply).setVisibility(View.VISIBLE);
                }

            } else {
                this.startActivity(new Intent(this, SplashActivity.class));
                finish();
                finishAffinity();
                return;
            }
            Toolbar toolbar = findViewById(R.id.toolbar1);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

        }
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this)
                .asBitmap().load
                        (thumbUrl);
        // The target only sets the background; onLoadCleared leaves it as it is.
        requestBuilder.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Bitmap bitmap = (Bitmap) resource;
                rootLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), BitmapUtils.blur(ThreeDWallpaperDetailsActivity.this, bitmap)));
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });



        // isPro "0" is unlocked, and "1" is locked only when a rewarded-ad unit is configured;
        // anything else is unlocked.
        if (records.get(recordIndex).getIsPro().equals("0")) {
            lockLayout.setVisibility(View.GONE);
            optionsLayout.setVisibility(View.VISIBLE);
            setAndEditLayout.setVisibility(View.VISIBLE);
        } else if (records.get(recordIndex).getIsPro().equals("1") && !AdConfigUtils.getEnabledAdUnitId(ThreeDWallpaperDetailsActivity.this, getResources().getString(R.string.RewardAdISPro)).equals("")) {
            lockLayout.setVisibility(View.VISIBLE);
            optionsLayout.setVisibility(View.GONE);
            setAndEditLayout.setVisibility(View.GONE);

        } else {
            lockLayout.setVisibility(View.GONE);
            optionsLayout.setVisibility(View.VISIBLE);
            setAndEditLayout.setVisibility(View.VISIBLE);
        }

        // Placed after the isPro checks so a pro purchase always ends unlocked.
        if (BillingManager.isPro(this)) {
            lockLayout.setVisibility(View.GONE);
            optionsLayout.setVisibility(View.VISIBLE);
            setAndEditLayout.setVisibility(View.VISIBLE);
        }


        // The unlock button shows a rewarded ad tagged "islock"; onResult applies the unlock.
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApp.instance.rewardedAdManager.showRewarded(ThreeDWallpaperDetailsActivity.this, AdConfigUtils.getEnabledAdUnitId(ThreeDWallpaperDetailsActivity.this, getResources().getString(R.string.RewardAdISPro)), ThreeDWallpaperDetailsActivity.this, "islock", getResources().getString(R.string.RewardAdISPro));

            }
        });
    }
    /**
     * Cancels any running download, deletes the unpacked files and releases the renderer. It then
     * destroys the AdView held in MainActivity.appOpenAd.
     */
    @Override
    public final void onDestroy() {
        if (downloadTask != null) {
            downloadTask.cancel(true);
            downloadTask = null;
        }
        clearResourceDir();
        if (renderer != null) {
            renderer.release();
        }
        AdView appOpenAd = MainActivity.appOpenAd;
        if (appOpenAd != null) {
            appOpenAd.destroy();
        }
        super.onDestroy();
    }
    /**
     * Stops the renderer's sensor listener while the screen is hidden, paired with startListening
     * in onResume; exceptions are only logged.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (renderer != null) {
            try {
                RenderThread renderThread = renderer.gyroSensor;
                if (renderThread != null) {
                    renderThread.stopListening();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AdView appOpenAd = MainActivity.appOpenAd;
        if (appOpenAd != null) {
            appOpenAd.pause();
        }
    }

    public String thumbUrl;

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // With no records there is nothing to show, so the task is closed and the main screen
            // brought back.
            if (records.size() == 0) {
                finishAffinity();
                this.startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Restarts the sensor listener stopped in onPause.
        if (renderer != null) {
            try {
                RenderThread renderThread = renderer.gyroSensor;
                if (renderThread != null) {
                    renderThread.startListening();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AdView appOpenAd = MainActivity.appOpenAd;
        if (appOpenAd != null) {
            appOpenAd.resume();
        }
    }


    /**
     * Returns true when idx is below the list size: with 3 records, 2 passes and 3 fails.
     */
    public final Boolean isIndexValid(int idx, ArrayList<ThreedRecord> records) {
        return idx < records.size();
    }

    /**
     * Gives Gson the target type for parsing the settings file into a layer detail.
     */
    public static final class DetailTypeToken extends TypeToken<ThreeDDetailLyson> {}

}

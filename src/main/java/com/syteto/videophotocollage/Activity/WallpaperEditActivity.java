/*
 * Screen that previews a rendered wallpaper collage and lets the user edit its photo fields, then
 * apply, share or download the result. onCreate resolves a working folder from the "data" extra,
 * stores it in MyApp.instance.labelW and userToken, points the shared CollageRenderer at it with
 * this activity's callbacks, and renders once. Picked or edited photos come back through
 * onActivityResult, which composites them into the current field's frame with renderWallpaper;
 * startProcessing then asks the renderer to run again, guarded by the busy flag. onDestroy deletes
 * the files in the working folder.
 */
package com.syteto.videophotocollage.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdView;

import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.dialogs.TemplateSettingAdapter;
import app.ads.AdConfigUtils;
import app.ads.AdLoader;
import app.ads.BannerAdLoader;
import app.callbacks.RenderCallbackAdapter;
import app.callbacks.WallpaperApplyClickListener;
import app.callbacks.WallpaperSetCallback;
import app.callbacks.HomeScreenApplyClickListener;
import app.callbacks.WallpaperEditApplyListener;
import app.callbacks.LockScreenApplyClickListener;
import collage.CollageRenderer;
import scene.CanvasSizeDefaults;
import app.wallpaper.ApiClient;
import app.imaging.ImageBlender;
import app.imaging.ImageLoader;
import app.callbacks.RenderConfigListener;
import editor.text.FieldItem;
import tasks.BackgroundTask;

public class WallpaperEditActivity extends AppCompatActivity implements AdLoader.AdActionListener {

    public static final int ZERO = 0;

    /**
     * Folder key from the launching intent; ApiClient.getWallpaperSubDir turns it into the working
     * folder path.
     */
    public String data;
    /**
     * Name of the rendered image inside the working folder; also logged as the wallpaper id in
     * analytics events.
     */
    public String fileName;
    /**
     * Full path labelW + fileName, used for the preview, apply, share and download actions.
     */
    public String wallpaperPath;

    public ImageView downloadButton, shareButton;
    public TextView doneText;
    public ImageButton shareCloseButton;
    public CardView shareCard;
    public ImageButton moreButton;
    public ImageButton messengerButton;
    public FrameLayout setLayout;
    public ImageButton facebookButton;
    public ImageButton whatsappButton;
    public RecyclerView inputsList;
    public ImageView previewView;
    public FrameLayout processingLayout;
    public RadioButton radioButton;

    /**
     * Holds CollageRenderer.instance once onCreate has run; startProcessing asks it to render
     * again.
     */
    public CollageRenderer processor;
    public TemplateSettingAdapter adapter;

    /**
     * Set by startProcessing when a render is requested; while true, further requests only show a
     * wait toast.
     */
    public boolean busy = false;
    /**
     * When true, onResume calls notifyDataSetChanged on the field adapter.
     */
    public boolean needsRefresh = false;
    /**
     * Filter settings copied from the field being rendered and passed on to
     * ImageBlender.applyFilter.
     */
    public String effectName = "";
    public String effectParam = "";
    /**
     * invertX receives the field's isGray and invertY its isBlur.
     */
    public boolean invertX = false;
    public boolean invertY = false;

    /**
     * Working bitmaps for one renderWallpaper call. Its finally block recycles all three, so they
     * cannot be drawn afterwards.
     */
    public Bitmap baseBitmap;
    public Bitmap overlayBitmap;
    public Bitmap maskBitmap;
    public AdView adView = null;
    /**
     * Path of the field's photoFallback overlay; when photoFallback is empty it is just the folder
     * path.
     */
    public String maskPath;
    /**
     * The loaded banner is kept in adView so that pause, resume and destroy follow the activity
     * lifecycle.
     */
    public BannerAdLoader bannerAds;
    public FrameLayout adContainer;

    public AlertDialog.Builder dialogBuilder;
    public AlertDialog dialog;

    /**
     * Entry point from AdLoader.AdActionListener; it forwards the action id unchanged to
     * onActionSelected.
     */
    @Override
    public final void openScreen(int actionId) {
        onActionSelected(actionId);
    }

    /**
     * Dispatches on the action id. 14 applies the wallpaper through Glide, 18 opens
     * PhotoSetWallpaper with request code 90, and 16 shows the share card. 17 copies the image
     * into the wallpaper folder. Any other id, or 17 when fileName is null, does nothing.
     */
    public final void onActionSelected(int actionId) {
        boolean appFlag = MyApp.flagY;
        if (actionId == 14) {
            Toast.makeText(this, "Wallpaper Applying...", Toast.LENGTH_LONG).show();

            // Both the memory and disk caches are skipped, so the file is read as it currently is
            // on disk rather than from an earlier cached copy.
            RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                    .load(wallpaperPath).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
            requestBuilder.into(new WallpaperSetCallback(this));

        } else if (actionId == 18) {

            if (fileName != null) {
                Bundle bundle = new Bundle();
                bundle.putString("wallpaperid", "" + fileName);
                bundle.putString("wallpaperfrom", "EditWallpaperPreview");
                MyApp.instance.firebaseAnalytics.logEvent("wallpapershare", bundle);
            }

            Intent intent = new Intent(this, PhotoSetWallpaper.class);
            intent.putExtra("url", wallpaperPath);
            intent.putExtra("name", fileName);
            // Request code 90 is handled in onActivityResult; a RESULT_OK result there also
            // finishes this screen.
            startActivityForResult(intent, 90);

        } else if (actionId == 16) {
            try {
                if (fileName != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("wallpaperid", "" + fileName);
                    bundle.putString("wallpaperfrom", "EditWallpaperShare");
                    MyApp.instance.firebaseAnalytics.logEvent("wallpapershare", bundle);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only reveals the share card; the share itself runs when one of the card's app
            // buttons calls shareImage.
            shareCard.setVisibility(View.VISIBLE);

        } else if (actionId == 17 && fileName != null) {

            Bundle bundle = new Bundle();
            bundle.putString("wallpaperid", "" + fileName);
            bundle.putString("wallpaperfrom", "EditWallpaperDownload");
            MyApp.instance.firebaseAnalytics.logEvent("wallpapershare", bundle);

            File downloadsDir = new File(ApiClient.getWallpaperDir(this));
            Uri imageUri = Uri.parse(wallpaperPath);

            if (!downloadsDir.exists()) {
                downloadsDir.mkdirs();
            }
            // The copy keeps the source's last path segment as its name; for example, a source
            // ending in /abc.png is saved as abc.png in the wallpaper folder.
            File destinationFile = new File(downloadsDir, imageUri.getLastPathSegment());
            try {
                destinationFile.createNewFile();
                String result = copyFile(wallpaperPath, destinationFile.getAbsolutePath());
                // copyFile returns destPath, so the toast appears whenever the copy did not throw
                // and the absolute path is non-empty.
                if (!result.equals("")) {
                    Toast.makeText(this, "Download complete.", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Download failed.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Copies the wallpaper to Downloads/temp.jpg, gets a shareable uri for it from
     * ApiClient.getMediaUri, and passes appCode to ApiClient.shareImage. The card's buttons use 0
     * for more, 1 for WhatsApp, 2 for Messenger and 3 for Facebook. A null or empty wallpaperPath
     * does nothing; a failed copy shows a toast and returns. onResume deletes temp.jpg again.
     */
    public final void shareImage(int appCode) {
        if (wallpaperPath != null && !wallpaperPath.equals("")) {
            File tempFile = null;
            try {
                String destPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/temp.jpg";
                copyFile(wallpaperPath, destPath);
                tempFile = new File(destPath);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Unable to share image.", Toast.LENGTH_SHORT).show();
                return;
            }
            android.net.Uri uri = ApiClient.getMediaUri(this, tempFile);
            ApiClient.shareImage(this, uri, appCode);
            shareCard.setVisibility(View.GONE);
        }
    }

    /**
     * Streams sourcePath into destPath in 2 KB chunks and returns destPath. A missing source
     * throws FileNotFoundException before the destination is created. The nested finally blocks
     * close both streams even when a read or write throws. The destination is registered for
     * deleteOnExit.
     */
    public final String copyFile(String sourcePath, String destPath) throws IOException {
        InputStream inputStream;
        OutputStream outputStream;
        inputStream = new FileInputStream(sourcePath);
        try {
            File destFile = new File(destPath);
            destFile.createNewFile();
            destFile.deleteOnExit();
            outputStream = new FileOutputStream(destPath);
            try {
                byte[] buffer = new byte[2048];
                int bytesRead;
                // read returns -1 at end of stream, so the > 0 test ends the loop there.
                while ((bytesRead = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, bytesRead);
                }
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return destPath;
    }

    /**
     * Builds the image for one photo field, saves it as <field.id>_val.png in labelW, and records
     * that name in field.photoFile. The base is the field's photoSource image, or a white canvas
     * of maskSize when there is none. The photo at path is filtered if the field asks for it,
     * centered on the base, and cut to the base's alpha. The photoFallback overlay is then drawn
     * on top. Exceptions are logged and leave photoFile unchanged.
     */
    public final void renderWallpaper(FieldItem field, String path) {
        try {
            int width = CanvasSizeDefaults.defaultWidth;
            int height = CanvasSizeDefaults.defaultHeight;

            if (!field.photoSource.equals("")) {
                baseBitmap = BitmapFactory.decodeFile(MyApp.instance.labelW + field.photoSource);
            } else {
                // Size is given as "width,height"
                if (!field.maskSize.equals("")) {
                    // For example, "720, 1280" gives width 720 and height 1280. A non-number or a
                    // missing second value throws, and the catch restores both defaults.
                    String[] parts = field.maskSize.trim().split(",");
                    try {
                        width = Integer.parseInt(parts[0].trim());
                        height = Integer.parseInt(parts[1].trim());
                    } catch (Exception e) {
                        width = CanvasSizeDefaults.defaultWidth;
                        height = CanvasSizeDefaults.defaultHeight;
                        e.printStackTrace();
                    }
                }
                baseBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Rect dstRect = new Rect(0, 0, width, height);
                Canvas cvs = new Canvas(baseBitmap);
                Paint fillPaint = new Paint();
                // -1 is opaque white (all ARGB bits set), so the blank base is fully opaque and
                // keeps the whole photo under DST_IN.
                fillPaint.setColor(-1);
                cvs.drawRect(dstRect, fillPaint);
                cvs.save();
            }

            maskPath = MyApp.instance.labelW + field.photoFallback;

            if (!field.photoFallback.equals("")) {
                overlayBitmap = BitmapFactory.decodeFile(maskPath);
            } else {
                overlayBitmap = null;
            }
            effectName = field.effectName;
            effectParam = field.effectParam;
            invertX = field.isGray;
            invertY = field.isBlur;

            // height2 stays 0 and is used as the x and y position, so the base and overlay are
            // drawn at the top-left corner.
            int height2 = 0;
            if (baseBitmap != null) {
                Bitmap scaledMask = ImageLoader.loadBitmap(path);
                maskBitmap = scaledMask;

                // The photo is passed through ImageLoader.fitToSize with the base bitmap before
                // any filtering or centering.
                maskBitmap = ImageLoader.fitToSize(maskBitmap, baseBitmap);
                // Three cases. An effect name calls applyFilter with that name and both flags.
                // Gray or blur without an effect name calls it with empty effect strings. Neither
                // leaves the photo as is. A null result from applyFilter keeps the unfiltered
                // bitmap.
                if (!invertX && !invertY || !effectName.equals("")) {
                    if (!(invertX || invertY) && effectName.equals("")) {
                        // nothing
                    } else {
                        scaledMask = ImageBlender.applyFilter(maskBitmap, effectName, effectParam, invertX, invertY, MyApp.instance.labelW);
                        if (scaledMask != null) {
                            maskBitmap = scaledMask;
                        }
                    }
                } else {
                    scaledMask = ImageBlender.applyFilter(maskBitmap, "", "", invertX, invertY, MyApp.instance.labelW);
                    if (scaledMask != null) {
                        maskBitmap = scaledMask;
                    }
                }

                Bitmap outputBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(outputBitmap);

                // The background colour remains wherever the photo does not cover an opaque part
                // of the base.
                int fillColor = ContextCompat.getColor(this, R.color.colorPrimaryDark);
                canvas.drawColor(fillColor);

                // The frame keeps only the part of the image it covers, then the overlay is drawn on top
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // DST_IN keeps already-drawn pixels only where the base is opaque, so the base's
                // alpha acts as the frame shape. This is why the photo must be drawn before the
                // base.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

                // Centers the photo on the base. For example, a 1080x1920 base with a 1000x1500
                // photo gives left 40 and top 210. A photo larger than the base gets negative
                // offsets and is cropped evenly on both sides.
                int left = (baseBitmap.getWidth() - maskBitmap.getWidth()) / 2;
                int top = (baseBitmap.getHeight() - maskBitmap.getHeight()) / 2;
                Paint paint2 = null;
                canvas.drawBitmap(maskBitmap, left, top, paint2);

                canvas.drawBitmap(baseBitmap, height2, height2, paint);
                paint.setXfermode(null);
                // The overlay is drawn with a null paint, so it is composited normally on top of
                // the cut-out result.
                if (overlayBitmap != null) {
                    canvas.drawBitmap(overlayBitmap, height2, height2, paint2);
                }

                scaledMask = outputBitmap;
                String fileName = field.id + "_val.png";
                saveBitmap(scaledMask, fileName);
                // photoFile depends on whether the file now exists, so a failed save leaves it
                // empty instead of naming a missing file.
                field.photoFile = new File(MyApp.instance.labelW, fileName).exists() ? fileName : "";
                outputBitmap.recycle();
                return;
            }
        } catch (Exception e) {
            Log.e("Exception", "" + e.getMessage());
            e.printStackTrace();
        } finally {
            // Runs on every path, including exceptions and a null base, so the three fields always
            // hold recycled bitmaps or null afterwards.
            if (baseBitmap != null) {
                baseBitmap.recycle();
            }
            if (maskBitmap != null) {
                maskBitmap.recycle();
            }
            if (overlayBitmap != null) {
                overlayBitmap.recycle();
            }
        }
    }

    /**
     * When MyApp.instance.flagF is set, starts MainActivity with action "main", clears
     * wallpaperDetailActivity, and finishes the whole task affinity without a transition
     * animation. Otherwise it only finishes this screen.
     */
    public final void returnToMain() {
        if (MyApp.instance.flagF) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setAction("main");
            startActivity(intent);
            MyApp.instance.wallpaperDetailActivity = null;
            finish();
            finishAffinity();
            overridePendingTransition(0, 0);
        } else {
            finish();
        }
    }

    public final void loadPreviewImage() {
        // Skips loading when the file is missing or the activity is already destroyed, because
        // Glide.with rejects a destroyed activity.
        if (!new File(wallpaperPath).exists() || isDestroyed()) return;
        Glide.with(this).load(wallpaperPath).diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).into(previewView);
    }

    /**
     * Shows the processing overlay and asks the shared renderer to render again. A call while busy
     * is true only shows a wait toast.
     */
    public final void startProcessing() {
        if (!busy) {
            busy = true;
            processingLayout.setVisibility(View.VISIBLE);
            if (processor != null) processor.startRenderTask();
        } else {
            Toast.makeText(this, "Please wait...", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Writes image as a PNG into labelW, replacing any existing file, then recycles image, so the
     * caller must not use it afterwards. PNG is lossless, so the quality value 80 has no effect.
     * If the file cannot be opened, the error is only logged and no file remains.
     */
    public final void saveBitmap(Bitmap image, String filename) {
        String fullPath = MyApp.instance.labelW;
        File pictureFile = new File(fullPath, filename);

        try {
            if (pictureFile.exists()) {
                pictureFile.delete();
            }
            FileOutputStream fos = new FileOutputStream(pictureFile);
            image.compress(Bitmap.CompressFormat.PNG, 80, fos);
            fos.close();
            image.recycle();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == -1 && requestCode == 1010) {

            String imagePath = data.getStringExtra("selected_url");

            if (imagePath != null && !imagePath.equals("")) {
                // The field to update is chosen by the shared index in MyApp.instance.indexU; it
                // must point at the field that started the picker.
                FieldItem item = MyApp.instance.itemsZ.get(MyApp.instance.indexU);
                item.photoPath = imagePath;
                renderWallpaper(item, imagePath);

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                startProcessing();
            }

        } else if (resultCode == -1 && requestCode == 69) {
            if (!MyApp.instance.textW0.equals("")) {
                renderWallpaper(MyApp.instance.itemsZ.get(MyApp.instance.indexU), MyApp.instance.textW0);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // textW0 is cleared after use, so a later 69 result without a new path does
                // nothing.
                MyApp.instance.textW0 = "";
                startProcessing();
            }

        } else if (resultCode == -1 && requestCode == 1001) {
            if (data.getStringExtra("crop_method").equals("crop_manual")) {
                startProcessing();
                adapter.notifyDataSetChanged();
            } else {
                try {
                    new Thread(new BackgroundTask(this, 1)).start();
                } catch (Exception e) {
                    Log.e("Exception", "" + e.getMessage());
                    e.printStackTrace();
                }
            }

        } else if (requestCode == 1003) {
            startProcessing();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        } else if (resultCode == -1 && requestCode == 90) {
            setResult(0);
            finish();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_edit);

        // Copies the "model" asset folder into the app's model directory before any rendering
        // starts.
        ApiClient.copyAssetDir(this, "model", ApiClient.getModelDir(this).getAbsolutePath());

        adContainer = findViewById(R.id.admob_banner_view_container);

        Toolbar toolbar = findViewById(R.id.toolbar);
        downloadButton = findViewById(R.id.iv_download);
        shareButton = findViewById(R.id.iv_share1);
        shareCloseButton = findViewById(R.id.ibShareclose);
        shareCard = findViewById(R.id.cvShare);
        moreButton = findViewById(R.id.ibMore);
        messengerButton = findViewById(R.id.ibMessenger);
        setLayout = findViewById(R.id.set);
        facebookButton = findViewById(R.id.ibFacebook);
        whatsappButton = findViewById(R.id.ibWhatsapp);
        doneText = findViewById(R.id.img_done);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        inputsList = findViewById(R.id.rc_inputs);
        processingLayout = findViewById(R.id.fl_processing);
        processingLayout.setVisibility(View.GONE);
        previewView = findViewById(R.id.threedsurfaceView);
        downloadButton.setOnClickListener(new HomeScreenApplyClickListener(this));
        shareButton.setOnClickListener(new LockScreenApplyClickListener(this));
        findViewById(R.id.img_set_wallpaper).setOnClickListener(new WallpaperApplyClickListener(this));
        doneText.setOnClickListener(new WallpaperEditApplyListener(this));

        bannerAds = new BannerAdLoader(this);
        // An empty ad unit id from AdConfigUtils means the banner is disabled for this screen, so
        // nothing is loaded.
        if (!AdConfigUtils.getEnabledAdUnitId(this, getResources().getString(R.string.BannerAdsEditActivity)).equals("")) {
            AdConfigUtils.getEnabledAdUnitId(this, getResources().getString(R.string.BannerAdsEditActivity));
            bannerAds.loadBanner(adContainer, false, getResources().getString(R.string.BannerAdsEditActivity), new BannerAdLoader.BannerLoadCallback() {
                @Override
                public void onBannerLoaded(AdView loadedView) {
                    // A null view hides the container instead of leaving an empty slot.
                    adView = loadedView;
                    if (adView != null) {
                        adContainer.removeAllViews();
                        adContainer.addView(adView);
                        adContainer.setVisibility(View.VISIBLE);
                    } else {
                        adContainer.setVisibility(View.GONE);
                    }
                }
            }, false);
        }

        // The shared AdLoader in MyApp is created if absent. It is replaced with a fresh loader
        // that starts loading only when it holds no loaded ad and this screen's ad unit id is
        // non-empty.
        if (MyApp.instance.adF == null) {
            MyApp.instance.adF = new AdLoader(getApplicationContext());
        }

        if (MyApp.instance.adF.loadedAd == null && !AdConfigUtils.getEnabledAdUnitId(this, getResources().getString(R.string.WallpaperEditActivity)).equals("")) {
            MyApp.instance.adF = new AdLoader(getApplicationContext());
            AdConfigUtils.getEnabledAdUnitId(this, getResources().getString(R.string.WallpaperEditActivity));
            MyApp.instance.adF.loadAd(this, true, getResources().getString(R.string.WallpaperEditActivity), false);
        }

        setLayout.setVisibility(View.GONE);
        // Empties the shared listener list in MyApp before this screen sets up its renderer.
        MyApp.instance.listenersA.clear();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            data = extras.getString("data");
            fileName = extras.getString("fileName");
            String photosetPath = ApiClient.getWallpaperSubDir(this, data);
            // Both keep a trailing separator so that file names can be appended directly;
            // onDestroy deletes the contents of the userToken folder.
            MyApp.instance.userToken = photosetPath + File.separator;
            MyApp.instance.labelW = photosetPath + File.separator;
            wallpaperPath = MyApp.instance.labelW + fileName;

            loadPreviewImage();

            // getInstance(this) is called for its effect on CollageRenderer.instance, which is
            // then read directly. The base path and both callbacks are set before renderOutput, so
            // the first render already uses them.
            CollageRenderer.getInstance(this);
            String basePath = MyApp.instance.labelW;

            CollageRenderer collageRenderer = CollageRenderer.instance;
            if (!(collageRenderer == null)) {
                collageRenderer.basePath = basePath;
            }
            RenderCallbackAdapter collageCallback = new RenderCallbackAdapter(this);
            {
                CollageRenderer collageRenderer2 = CollageRenderer.instance;
                if (collageRenderer2 != null) {
                    collageRenderer2.callback = collageCallback;
                }
            }
            RenderConfigListener configListener = new RenderConfigListener(this);
            {
                CollageRenderer collageRenderer2 = CollageRenderer.instance;
                if (collageRenderer2 != null) {
                    collageRenderer2.configListener = configListener;
                }
            }
            processor = CollageRenderer.instance;
            processor.renderOutput();

            moreButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    shareImage(0);
                }
            });
            shareCloseButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    shareCard.setVisibility(View.GONE);
                }
            });
            messengerButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    shareImage(2);
                }
            });
            facebookButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    shareImage(3);
                }
            });
            whatsappButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    shareImage(1);
                }
            });
        }
    }

    @Override
    public final void onDestroy() {
        // Destroying the banner first releases its resources before the activity goes away.
        AdView adLifecycle = adView;
        if (adLifecycle != null) {
            adLifecycle.destroy();
        }
        try {
            // Deletes each file directly inside the working folder; a missing folder makes
            // listFiles return null, and that case is skipped.
            File[] files = new File(MyApp.instance.userToken).listFiles();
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
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow finishes the screen, and the call still falls through to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume, so it only
        // runs while the screen is in the foreground.
        AdView adLifecycle = adView;
        if (adLifecycle != null) {
            adLifecycle.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdView adLifecycle = adView;
        if (adLifecycle != null) {
            adLifecycle.resume();
        }
        // Removes the Downloads/temp.jpg written by shareImage once the screen is shown again.
        if (new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/temp.jpg").exists()) {
            new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/temp.jpg").delete();
        }
        try {
            // A null adapter throws inside the try, and the exception is only logged.
            if (needsRefresh) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}

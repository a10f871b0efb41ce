/*
 * Lets the user crop photos into template shapes one entry at a time from MyApp.instance.itemsZ.
 * For the current entry, loadCurrentImage picks a photo path from MyApp.instance.listenersB. It
 * then builds a template bitmap, either from a file or as a white canvas, and adds optional frame
 * and hint overlays. Templates narrower than 40% of the screen are rescaled, and the photo is
 * fitted and filtered before everything goes to MaskImageView. The buttons are handled by listener
 * objects that receive this activity, and onDestroy recycles the bitmaps it holds.
 */
package com.syteto.videophotocollage.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.callbacks.CropNextClickListener;
import app.callbacks.CropZoomOutClickListener;
import app.callbacks.FlipOrParallaxClickListener;
import app.imaging.ImageBlender;

import com.airbnb.lottie.LottieAnimationView;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.MaskImageView;
import com.syteto.videophotocollage.R;

import editor.text.FieldItem;
import app.imaging.ImageLoader;
import com.blankj.utilcode.util.ScreenUtils;
import scene.CanvasSizeDefaults;

import app.ui.handlers.CropClickListener;
import app.ui.handlers.WallpaperClickListener;

import java.util.ArrayList;

public class CropImagesActivity extends AppCompatActivity {
    /**
     * Template bitmap, decoded from a file or drawn as a white canvas. It is the second argument
     * to the MaskImageView setters and the target size for fitToSize.
     */
    public Bitmap sourceBitmap;
    public Bitmap maskBitmap;
    public Bitmap frameBitmap;
    public Bitmap hintBitmap;
    public String framePath;
    public String hintPath;
    /**
     * Set when 40% of the screen width exceeds the template width; for example, 400 px against a
     * 1080 px screen (limit 432). When set, the template, frame and hint are all passed through
     * ImageLoader.rescale.
     */
    public boolean needsDownscale;
    /**
     * Template size recorded before any rescale.
     */
    public int bitmapWidth;
    public int bitmapHeight;
    public boolean mirrored;
    public boolean rotated;
    /**
     * Copied from currentItem.effectName. An empty value means applyFilter gets no effect name.
     */
    public String textPrimary;
    public String textSecondary;
    public MaskImageView maskImageView;
    public ImageView frameHintView;
    public LottieAnimationView lottieView;
    public LinearLayout flipLayout;
    public LinearLayout rotateLayout;
    public LinearLayout zoomInLayout;
    public LinearLayout zoomOutLayout;
    public TextView doneButton;
    public Toolbar toolbar;
    public ProgressBar progressBar;
    public FieldItem currentItem;
    /**
     * Position in MyApp.instance.itemsZ of the entry being cropped. It starts at 0 on each create.
     */
    public int currentIndex;

    public CropImagesActivity() {
        new ArrayList<>();
        textPrimary = "";
        textSecondary = "";
        currentIndex = DEFAULT_INDEX;
        needsDownscale = false;
        mirrored = false;
        rotated = false;
    }

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_crop_images);

        maskImageView = findViewById(R.id.miv_input_shape);
        frameHintView = findViewById(R.id.img_input_hint_frame);
        toolbar = findViewById(R.id.toolbar);
        flipLayout = findViewById(R.id.llFlip);
        rotateLayout = findViewById(R.id.llRotate);
        lottieView = findViewById(R.id.lottie_CropImages);
        zoomInLayout = findViewById(R.id.llZoomIn);
        progressBar = findViewById(R.id.progress_circular);
        zoomOutLayout = findViewById(R.id.llZoomOut);
        doneButton = findViewById(R.id.btn_done);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // Hides the animation on the first touch. Returning false leaves the touch unconsumed.
        lottieView.setOnTouchListener((v, me) -> {
            lottieView.setVisibility(View.GONE);
            return false;
        });

        flipLayout.setOnClickListener(new FlipOrParallaxClickListener(this, 0));
        rotateLayout.setOnClickListener(new WallpaperClickListener(this, 1));
        zoomInLayout.setOnClickListener(new CropClickListener(this, 1));
        zoomOutLayout.setOnClickListener(new CropZoomOutClickListener(this));
        doneButton.setOnClickListener(new CropNextClickListener(this));

        currentIndex = DEFAULT_INDEX;

        // Nothing loads when itemsZ is null or empty. With several entries the title reads, for
        // example, "Crop Photos (1/3)" and the button says "Next".
        if (MyApp.instance.itemsZ != null && MyApp.instance.itemsZ.size() > DEFAULT_INDEX) {
            if (MyApp.instance.itemsZ.size() == 1) {
                toolbar.setTitle("Crop Photo");
                doneButton.setText("Done");
            } else {
                toolbar.setTitle("Crop Photos" + " (" + 1 + "/" + MyApp.instance.itemsZ.size() + ")");
                doneButton.setText("Next");
            }
            lottieView.setVisibility(View.VISIBLE);
            loadCurrentImage();
        }
    }

    @Override
    public final void onDestroy() {
        // Each bitmap is recycled and nulled. The try block keeps a failed recycle from skipping
        // super.onDestroy.
        try {
            if (sourceBitmap != null) {
                sourceBitmap.recycle();
                sourceBitmap = null;
            }
            if (frameBitmap != null) {
                frameBitmap.recycle();
                frameBitmap = null;
            }
            if (hintBitmap != null) {
                hintBitmap.recycle();
                hintBitmap = null;
            }
            if (maskBitmap != null) {
                maskBitmap.recycle();
                maskBitmap = null;
            }
            if (frameBitmap != null) {
                frameBitmap.recycle();
                frameBitmap = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * currentIndex must be a valid index into MyApp.instance.itemsZ, because get() is called
     * without a bounds check.
     */
    public final void loadCurrentImage() {
        currentItem = MyApp.instance.itemsZ.get(currentIndex);

        String photoPath = "";
        // photoIndex is a 1-based string: "3" selects listenersB.get(2). Text that does not parse,
        // or "0", throws, and the exception is caught, which leaves photoPath empty so nothing
        // loads.
        if (!currentItem.photoIndex.equals("")) {
            try {
                int photoIndex = Integer.parseInt(currentItem.photoIndex);
                if (MyApp.instance.listenersB.size() >= photoIndex) {
                    photoPath = MyApp.instance.listenersB.get(photoIndex - 1).path;
                } else {
                    photoPath = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                // Without photoIndex, photos are cycled by position; for example, entry 4 with 3
                // photos uses listenersB.get(1). An empty listenersB throws ArithmeticException,
                // which is caught and leaves photoPath empty.
                int index = currentIndex % MyApp.instance.listenersB.size();
                if (MyApp.instance.listenersB.size() >= index) {
                    photoPath = MyApp.instance.listenersB.get(index).path;
                } else {
                    photoPath = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // An empty path skips the whole load and leaves the view as it was.
        if (!photoPath.equals("")) {
            // The chosen path is stored on the item.
            currentItem.photoPath = photoPath;
            try {
                int canvasWidth = CanvasSizeDefaults.width;
                int canvasHeight = CanvasSizeDefaults.height;
                if (!currentItem.photoSource.equals("")) {
                    // File names are resolved by prefixing MyApp.instance.labelW.
                    sourceBitmap = BitmapFactory.decodeFile(MyApp.instance.labelW + currentItem.photoSource);
                } else {
                    // Without a mask file, use a white canvas of the given "width,height" size.
                    if (!currentItem.maskSize.equals("")) {
                        // Example: "600,800" gives a 600 by 800 canvas. A missing second value or
                        // non-numeric text falls back to CanvasSizeDefaults.
                        String[] dimensions = currentItem.maskSize.trim().split(",");
                        try {
                            canvasWidth = Integer.parseInt(dimensions[0].trim());
                            canvasHeight = Integer.parseInt(dimensions[1].trim());
                        } catch (Exception e) {
                            canvasWidth = CanvasSizeDefaults.width;
                            canvasHeight = CanvasSizeDefaults.height;
                            e.printStackTrace();
                        }
                    }
                    sourceBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
                    Rect rect = new Rect(0, 0, canvasWidth, canvasHeight);
                    Canvas canvas = new Canvas(sourceBitmap);
                    Paint paint = new Paint();
                    // The colour -1 is 0xFFFFFFFF, opaque white in ARGB.
                    paint.setColor(-1);
                    canvas.drawRect(rect, paint);
                    canvas.save();
                }
                // The path is built even when photoFallback is empty, but the file is decoded only
                // when it is non-empty.
                framePath = MyApp.instance.labelW + currentItem.photoFallback;
                if (!currentItem.photoFallback.equals("")) {
                    frameBitmap = BitmapFactory.decodeFile(framePath);
                } else {
                    frameBitmap = null;
                }
                hintPath = MyApp.instance.labelW + currentItem.hintName;
                // hintName is null-checked here. The later hintName.equals call runs only when
                // hintBitmap is non-null, which requires a non-null hintName.
                if (currentItem.hintName != null && !currentItem.hintName.equals("")) {
                    hintBitmap = BitmapFactory.decodeFile(hintPath);
                } else {
                    hintBitmap = null;
                }
                // The view stays hidden while the bitmaps are prepared and is shown again once
                // they are ready.
                maskImageView.setVisibility(View.GONE);
                textPrimary = currentItem.effectName;
                textSecondary = currentItem.effectParam;
                mirrored = currentItem.isGray;
                rotated = currentItem.isBlur;
                if (sourceBitmap != null) {
                    // Example: a 1080 px wide screen gives 432. Any template narrower than that is
                    // rescaled.
                    double maxWidth = ScreenUtils.getScreenWidth() * 0.4;
                    needsDownscale = false;
                    if (maxWidth > sourceBitmap.getWidth()) {
                        needsDownscale = true;
                    }
                    ScreenUtils.getScreenWidth();
                    ScreenUtils.getScreenWidth();
                    sourceBitmap.getWidth();
                    bitmapWidth = sourceBitmap.getWidth();
                    bitmapHeight = sourceBitmap.getHeight();
                    if (needsDownscale) {
                        sourceBitmap = ImageLoader.rescale(sourceBitmap);
                        if (frameBitmap != null) {
                            frameBitmap = ImageLoader.rescale(frameBitmap);
                        }
                        if (hintBitmap != null) {
                            hintBitmap = ImageLoader.rescale(hintBitmap);
                        }
                    }
                }
                maskImageView.setVisibility(View.VISIBLE);
                maskBitmap = ImageLoader.loadBitmap(photoPath);
                // The photo is fitted to the template's size before filtering, so the mask and
                // image line up.
                maskBitmap = ImageLoader.fitToSize(maskBitmap, sourceBitmap);
                // With only mirrored or rotated set and no effect name, applyFilter receives empty
                // effect strings, so textSecondary is ignored. Any effect name sends both strings.
                // A null filter result keeps the unfiltered photo.
                if ((mirrored || rotated) && textPrimary.equals("")) {
                    Bitmap transformedBitmap = ImageBlender.applyFilter(maskBitmap, "", "", mirrored, rotated, MyApp.instance.labelW);
                    if (transformedBitmap != null) {
                        maskBitmap = transformedBitmap;
                    }
                } else if (mirrored || rotated || !textPrimary.equals("")) {
                    Bitmap filterBitmap = ImageBlender.applyFilter(maskBitmap, textPrimary, textSecondary, mirrored, rotated, MyApp.instance.labelW);
                    if (filterBitmap != null) {
                        maskBitmap = filterBitmap;
                    }
                }
                // The frame overload is used only when a frame bitmap was decoded.
                if (frameBitmap != null) {
                    maskImageView.setMaskWithImageAndFrame(maskBitmap, sourceBitmap, frameBitmap);
                } else {
                    maskImageView.setMaskWithImage(maskBitmap, sourceBitmap);
                }
                // The hint overlay appears only when a hint file was named and decoded.
                if (hintBitmap == null || currentItem.hintName.equals("")) {
                    frameHintView.setVisibility(View.GONE);
                } else {
                    frameHintView.setVisibility(View.VISIBLE);
                    frameHintView.setImageBitmap(hintBitmap);
                }
            } catch (Exception e) {
                Log.e("Exception", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar home arrow goes through the same path as the back button.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

/*
 * Lets the user pick one photo for the item at index indexT in MyApp.instance.itemsY, then passes
 * the decoded photo to a background task. onCreate checks that item and, outside editing mode,
 * opens GetPhotosActivity for a single photo. onActivityResult decodes the chosen file and starts
 * a thread running s_2 with this activity and the bitmap; a cancel in the picker closes this
 * screen too. The public view and bitmap fields are the state that the click handlers and that
 * thread can reach, since each is given this activity. onDestroy recycles both bitmaps.
 */
package com.syteto.videophotocollage.rewall.photoselection;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.exoplayer2.m.s_2;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.MaskImageView;
import com.syteto.videophotocollage.R;

import app.callbacks.MainOrEditClickListener;
import app.callbacks.MainOrSegmentClickListener;

import editor.text.FieldItem;

import app.ui.handlers.DoubleWallpaperClickListener;
import app.ui.handlers.DownloadClickListener;
import app.ui.handlers.RateUsClickListener;

public class HumanSegmantaionEditActivity extends AppCompatActivity {

    public static final int NONE_CODE = 0;
    /** read by the cut-out task (com.applovin.exoplayer2.m.s_2) */
    public static int requestCode;
    public ImageView backgroundView, overlayView;
    public MaskImageView maskView;

    public TextView doneText;
    public FieldItem selectedItem;
    public ProgressBar circularProgress, fullscreenProgress;
    public LinearLayout flipLayout;
    public LinearLayout rotateLayout;
    public LinearLayout zoomInLayout;
    public LinearLayout zoomOutLayout;
    public LottieAnimationView humanAnimation;
    public Toolbar toolbar;
    public boolean editingMode = false;
    public String lastPath;
    public Bitmap firstBitmap;
    public Bitmap secondBitmap;

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only answers from the picker started in onCreate with code 1010 are handled. -1
        // (RESULT_OK) goes on to load the photo, and 0 (RESULT_CANCELED) closes this screen
        // because nothing was picked.
        if (i2 == -1 && i == 1010) {
            String string = intent.getStringExtra("selected_url");
            // A null or empty path is ignored, and the screen stays open with nothing loaded.
            if (string != null && !string.equals("")) {
                final Bitmap decodeFile = BitmapFactory.decodeFile(string);
                // decodeFile gives null for a missing or unreadable file; then no progress is
                // shown and no thread starts.
                if (decodeFile != null) {
                    // Progress is shown before the thread starts so it is visible for the whole
                    // run; this method never hides it again.
                    fullscreenProgress.setVisibility(View.VISIBLE);
                    // The decoding above runs on the UI thread; only the work given to s_2 runs on
                    // the new thread.
                    new Thread(new s_2(this, decodeFile, 1)).start();
                }
            }
        } else if (i2 == 0 && i == 1010) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_humansegmantationedit);
        this.backgroundView = (ImageView) findViewById(R.id.img_hs_background);
        this.maskView = (MaskImageView) findViewById(R.id.img_mask_hs);

        this.overlayView = (ImageView) findViewById(R.id.img_hs_overlay);
        this.circularProgress = (ProgressBar) findViewById(R.id.progress_circular);
        this.flipLayout = (LinearLayout) findViewById(R.id.llFlip);
        this.humanAnimation = (LottieAnimationView) findViewById(R.id.lottie_HumanSegmentation);
        this.rotateLayout = (LinearLayout) findViewById(R.id.llRotate);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.fullscreenProgress = (ProgressBar) findViewById(R.id.progress_fullscreen);
        this.zoomInLayout = (LinearLayout) findViewById(R.id.llZoomIn);
        this.zoomOutLayout = (LinearLayout) findViewById(R.id.llZoomOut);
        this.doneText = (TextView) findViewById(R.id.txt_done);
        // Defaults to false, which makes onCreate open the photo picker below.
        this.editingMode = getIntent().getBooleanExtra("is_editing_mode", false);
        setSupportActionBar(toolbar);

        // Any touch hides the animation; returning false leaves the event unconsumed, so the
        // view's own touch handling still runs.
        humanAnimation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                humanAnimation.setVisibility(View.GONE);
                return false;
            }
        });
        // The selected item must exist. A null list, or an indexT past its end (for example indexT
        // 3 with 3 items), closes the screen before any listener is set.
        if (MyApp.instance.itemsY == null || MyApp.instance.itemsY.size() <= MyApp.instance.indexT) {
            finish();
            return;
        } else {
            this.selectedItem = MyApp.instance.itemsY.get(MyApp.instance.indexT);
            if (selectedItem == null) {
                finish();
                return;
            }
            // A disabled item is treated like a missing one.
            if (selectedItem.disabled) {
                finish();
                return;
            }
        }
        // The hint is the item's photoType in lower case, so "Body" becomes "body"; when photoType
        // is null the hint is "face".
        String hint_type = selectedItem.photoType != null ? selectedItem.photoType.toLowerCase() : "face";

        // Request code 1010 ties the picker's answer to the matching branch in onActivityResult.
        if (!this.editingMode) {
            Intent intent = new Intent(this, GetPhotosActivity.class);
            intent.putExtra("is_single_selection", true);
            intent.putExtra("is_hint_show", true);
            intent.putExtra("is_hint_type", hint_type);
            startActivityForResult(intent, 1010);
        }
        // Each tool layout and the done text get a handler built from this activity and a fixed
        // int.
        this.flipLayout.setOnClickListener(new DownloadClickListener(this, 2));
        this.rotateLayout.setOnClickListener(new MainOrEditClickListener(this, 1));
        this.zoomInLayout.setOnClickListener(new RateUsClickListener(this, 3));
        this.zoomOutLayout.setOnClickListener(new DoubleWallpaperClickListener(this, 2));
        this.doneText.setOnClickListener(new MainOrSegmentClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        // recycle frees each bitmap's pixel memory at once, and nulling the field stops this code
        // from touching it again. A failure is only logged, so super.onDestroy still runs.
        try {
            if (this.firstBitmap != null) {
                this.firstBitmap.recycle();
                this.firstBitmap = null;
            }
            if (this.secondBitmap != null) {
                this.secondBitmap.recycle();
                this.secondBitmap = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // A matching item id calls onBackPressed; the item is then passed to the superclass either
        // way.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public final boolean onSupportNavigateUp() {
        return super.onSupportNavigateUp();
    }
}

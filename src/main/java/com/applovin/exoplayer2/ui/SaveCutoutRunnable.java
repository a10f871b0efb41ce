package com.applovin.exoplayer2.ui;

import android.app.Activity;
import android.graphics.Bitmap;

import app.imaging.ImageBlender;

import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.rewall.photoselection.HumanSegmantaionEditActivity;

/**
 * Done of the person cut-out, off the UI thread: saves the slot's picture as "<id>_val.png" in
 * the template folder and closes the screen with RESULT_OK (the editor then renders).
 */
public final class SaveCutoutRunnable implements Runnable {
    public final HumanSegmantaionEditActivity activity;

    public SaveCutoutRunnable(HumanSegmantaionEditActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Bitmap picture = activity.maskView.getBitmap();
        if (picture != null) {
            String name = activity.selectedItem.id + "_val.png";
            if (ImageBlender.saveBitmap(picture.copy(Bitmap.Config.ARGB_8888, false), MyApp.instance.labelW, name)) {
                activity.selectedItem.photoFile = name;
                activity.selectedItem.filled = true;
            }
        }
        activity.runOnUiThread(() -> {
            activity.setResult(picture != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
            activity.finish();
        });
    }
}

/*
 * The progress overlay is hidden first, in every case, so a failed cut-out does not leave the
 * screen blocked. The mask is chosen first, then the cut-out, mask and frame are handed to the
 * views.
 */
package player;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.rewall.photoselection.HumanSegmantaionEditActivity;

import scene.CanvasSizeDefaults;

/**
 * On the UI thread after the person cut-out: shows the cut-out photo inside the slot's mask (its
 * maskimg, else a white canvas of the template's size) with the slot's frame (maskover) over it.
 */
public final class PendingTask implements Runnable {
    public final HumanSegmantaionEditActivity activity;
    public final Bitmap segmented;

    /**
     * The activity is cast at once, so a screen of any other type fails here with
     * ClassCastException; kind is not kept.
     */
    public PendingTask(Activity activity, Bitmap segmented, int kind) {
        this.activity = (HumanSegmantaionEditActivity) activity;
        this.segmented = segmented;
    }

    @Override
    public void run() {
        activity.fullscreenProgress.setVisibility(View.GONE);
        if (segmented == null) {
            Toast.makeText(activity, "Something went wrong, try again", Toast.LENGTH_SHORT).show();
            return;
        }
        String dir = MyApp.instance.labelW;
        // An empty photoSource means no mask image, and paths are relative to labelW; decodeFile
        // returns null for a missing or unreadable file, which also falls back to the white
        // canvas.
        Bitmap mask = activity.selectedItem.photoSource.equals("") ? null : BitmapFactory.decodeFile(dir + activity.selectedItem.photoSource);
        if (mask == null) {
            // The size comes from CanvasSizeDefaults, 720x1280 unless a template has set it.
            mask = Bitmap.createBitmap(CanvasSizeDefaults.width, CanvasSizeDefaults.height, Bitmap.Config.ARGB_8888);
            new Canvas(mask).drawColor(Color.WHITE);
        }
        activity.maskView.setVisibility(View.VISIBLE);
        activity.maskView.setBGColor(Color.TRANSPARENT);
        activity.maskView.setMaskWithImage(segmented, mask);
        // The frame is set only when photoFallback names a file; otherwise overlayView keeps
        // whatever it showed before.
        if (!activity.selectedItem.photoFallback.equals("")) {
            activity.overlayView.setImageBitmap(BitmapFactory.decodeFile(dir + activity.selectedItem.photoFallback));
        }
    }
}

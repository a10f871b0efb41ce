/*
 * Glide target for the second image of a double wallpaper. When the bitmap arrives, it is applied
 * through WallpaperManager with the which-flag value 1 and the owner's progress dialog is closed.
 * WallpaperSetCallback starts this load only after its lock-screen image has been set, so this is
 * the last step of the pair.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.IOException;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class WallpaperFallbackCallback extends CustomTarget<Bitmap> {
    public final DoubleWallpaperAdapter owner;

    public WallpaperFallbackCallback(DoubleWallpaperAdapter owner) {
        this.owner = owner;
    }

    @SuppressLint({"NewApi"})
    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        try {
            // On success the dialog closes after a 2000 ms delay on the main thread; isShowing is
            // checked first because the dialog may already be closed by then.
            WallpaperManager.getInstance(this.owner.context).setBitmap((Bitmap) bitmap, null, true, 1);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {


                @Override
                public final void run() {
                    if (owner.progressDialog.isShowing()) {
                        owner.progressDialog.dismiss();
                    }

                }
            }, 2000L);
        } catch (IOException e) {
            // On IOException the dialog closes at once and a toast reports that the wallpaper was
            // not set.
            e.printStackTrace();
            if (owner.progressDialog.isShowing()) {
                owner.progressDialog.dismiss();
            }
            Toast.makeText(this.owner.context, "Wallpaper not set.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Nothing to release, since this target keeps no reference to the bitmap.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}

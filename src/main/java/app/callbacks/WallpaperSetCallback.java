/*
 * Glide target that takes the loaded image and sets it as the device wallpaper. The text of the
 * activity's selected radio button picks the target: "Home Screen" sets only the system wallpaper,
 * "Lock Screen" only the lock wallpaper, and any other text sets both. On success, a matching
 * runnable is posted to the main thread 2000 ms later to confirm and return to the main screen. A
 * load failure or an IOException shows a toast instead.
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syteto.videophotocollage.Activity.WallpaperEditActivity;

import java.io.IOException;

public final class WallpaperSetCallback extends CustomTarget<Drawable> {

    public final WallpaperEditActivity activity;

    public WallpaperSetCallback(WallpaperEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadCleared(Drawable errorDrawable) {
    }

    @Override
    public final void onLoadFailed(Drawable placeholder) {
        Toast.makeText(this.activity, "Wallpaper not set.", Toast.LENGTH_LONG).show();
    }

    /**
     * The lint suppression covers the four-argument setBitmap, which needs API 24.
     */
    @SuppressLint("NewApi")
    @Override
    public final void onResourceReady(Drawable obj, Transition<? super Drawable> transition) {
        // The cast requires the loaded drawable to be a BitmapDrawable; any other drawable type
        // throws ClassCastException here.
        Bitmap bitmap = ((BitmapDrawable)
                (Drawable) obj).getBitmap();
        WallpaperManager instance;
        Handler handler;
        Runnable lockScreenAppliedRunnable;
        if (activity.radioButton.getText().equals("Home Screen")) {
            try {
                instance = WallpaperManager.getInstance(activity);
                // The null crop hint uses the whole image, true allows backup, and FLAG_SYSTEM
                // limits the change to the home screen.
                instance.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                handler = new Handler(Looper.getMainLooper());
                lockScreenAppliedRunnable = new HomeScreenAppliedRunnable(this);
            } catch (IOException e1) {
                e1.printStackTrace();
                Toast.makeText(activity, "Wallpaper not set.", Toast.LENGTH_LONG).show();
                return;
            }
        } else if (activity.radioButton.getText().equals("Lock Screen")) {
            try {
                instance = WallpaperManager.getInstance(activity);
                instance.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                handler = new Handler(Looper.getMainLooper());
                lockScreenAppliedRunnable = new LockScreenAppliedRunnable(this);
            } catch (IOException e2) {
                e2.printStackTrace();
                Toast.makeText(activity, "Wallpaper not set.", Toast.LENGTH_LONG).show();
                return;
            }
        } else {
            try {
                // The one-argument setBitmap applies the image to both the home and lock screens.
                WallpaperManager.getInstance(activity).setBitmap(bitmap);
                handler = new Handler(Looper.getMainLooper());
                lockScreenAppliedRunnable = new BothScreensAppliedRunnable(this);
            } catch (IOException e3) {
                e3.printStackTrace();
                Toast.makeText(activity, "Wallpaper not set.", Toast.LENGTH_LONG).show();
                return;
            }
        }
        // Every successful branch reaches this point, so the chosen runnable's toast and
        // navigation run on the UI thread two seconds after the set.
        handler.postDelayed(lockScreenAppliedRunnable, 2000L);
    }
}

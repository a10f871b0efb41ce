/*
 * Glide target that receives the full wallpaper image and applies it with WallpaperManager
 * according to the selected radio button's text. "Home Screen" sets the home screen, "Lock Screen"
 * sets the lock screen, and any other text sets both. After a successful set, each branch posts a
 * follow-up runnable on the main looper two seconds later. Every failure shows a "Wallpaper not
 * set." toast.
 */
package app.ui;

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

import java.io.IOException;

public final class WallpaperTarget extends CustomTarget<Drawable> {
    public final WallpaperDetailFragment fragment;

    public WallpaperTarget(WallpaperDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        Toast.makeText(this.fragment.getContext(), "Wallpaper not set.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @SuppressLint("NewApi")
    @Override
    public final void onResourceReady(Drawable obj, Transition<? super Drawable> transition) {
        WallpaperManager wallpaperManager;
        Drawable drawable = (Drawable) obj;
        // The cast requires a bitmap-backed drawable; any other drawable type throws
        // ClassCastException here.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        if (this.fragment.radioButton.getText().equals("Home Screen")) {
            try {

                wallpaperManager = WallpaperManager.getInstance(this.fragment.getContext());
                // The null crop rect means the whole bitmap, true allows backup, and FLAG_SYSTEM
                // limits the change to the home screen.
                wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                // This branch does not dismiss alertDialog itself; TabSelectRunnable runs after
                // two seconds.
                new Handler(Looper.getMainLooper()).postDelayed(new TabSelectRunnable(this), 2000);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this.fragment.getContext(), "Wallpaper not set.", Toast.LENGTH_SHORT).show();
            }
        } else if (this.fragment.radioButton.getText().equals("Lock Screen")) {
            try {

                this.fragment.alertDialog.dismiss();
                wallpaperManager = WallpaperManager.getInstance(this.fragment.getContext());
                // FLAG_LOCK limits the change to the lock screen.
                wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                new Handler(Looper.getMainLooper()).postDelayed(new LockScreenResetRunnable(this), 2000);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this.fragment.getContext(), "Wallpaper not set.", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                this.fragment.alertDialog.dismiss();
                wallpaperManager = WallpaperManager.getInstance(this.fragment.getContext());
                // The one-argument setBitmap applies the image to both the home and lock screens.
                wallpaperManager.setBitmap(bitmap);
                new Handler(Looper.getMainLooper()).postDelayed(new DefaultResetRunnable(this), 2000);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this.fragment.getContext(), "Wallpaper not set.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}

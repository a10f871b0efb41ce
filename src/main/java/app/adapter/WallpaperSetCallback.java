package app.adapter;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.IOException;

import targets.ImageTarget;
import tasks.DelayedRunnable;
import transitions.ImageTransition;

public final class WallpaperSetCallback extends ImageTarget {
    public final DoubleWallpaperAdapter owner;
    public final String url;

    public WallpaperSetCallback(DoubleWallpaperAdapter owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    // Sets the lock screen image, then loads the second image for the home screen.
    @SuppressLint("NewApi")
    @Override
    public final void onResourceReady(Object resource, ImageTransition transition) {
        Bitmap new_wallpaper = (Bitmap) resource;
        try {
            WallpaperManager.getInstance(owner.context).setBitmap(new_wallpaper, null, true, WallpaperManager.FLAG_LOCK);
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(this, 2), 2000L);


            com.bumptech.glide.j_2<Bitmap> load = com.bumptech.glide.b_2.h((androidx.fragment.app.n_2) owner.context).i().B(url);
            load.y(new WallpaperFallbackCallback(owner), load);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(owner.context, "Wallpaper not set.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}

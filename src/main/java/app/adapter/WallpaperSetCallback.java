/*
 * First of two chained Glide targets for a double wallpaper. It applies its bitmap to the lock
 * screen with WallpaperManager.FLAG_LOCK, then starts loading url, the second image, into a
 * WallpaperFallbackCallback on the same owner. Both targets share the owner's context and
 * progressDialog.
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

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import tasks.DelayedRunnable;

public final class WallpaperSetCallback extends CustomTarget<Bitmap> {
    public final DoubleWallpaperAdapter owner;
    /**
     * URL of the second image, loaded only after this one has been applied.
     */
    public final String url;

    public WallpaperSetCallback(DoubleWallpaperAdapter owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    // Sets the lock screen image, then loads the second image for the home screen.
    @SuppressLint("NewApi")
    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap new_wallpaper = (Bitmap) resource;
        try {
            WallpaperManager.getInstance(owner.context).setBitmap(new_wallpaper, null, true, WallpaperManager.FLAG_LOCK);
            // Posts a DelayedRunnable, built with this callback and 2, to run on the main thread
            // after 2000 ms.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(this, 2), 2000L);


            // The second load starts only if the lock-screen set did not throw; owner.context must
            // be a FragmentActivity for this cast.
            RequestBuilder<Bitmap> load = Glide.with((FragmentActivity) owner.context).asBitmap().load(url);
            load.into(new WallpaperFallbackCallback(owner));
        } catch (IOException e) {
            // On IOException the chain stops: the second image is never loaded, the dialog closes
            // and a toast reports the failure.
            e.printStackTrace();
            if (owner.progressDialog.isShowing()) {
                owner.progressDialog.dismiss();
            }
            Toast.makeText(owner.context, "Wallpaper not set.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}

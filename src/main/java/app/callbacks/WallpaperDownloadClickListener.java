/*
 * Applies a wallpaper image when the dialog's apply button is clicked. The click reads the checked
 * radio button, shows a toast and starts a Glide load. When the image arrives, ApplyTarget
 * dismisses the dialog and sets the image on the home screen, the lock screen or both, chosen by
 * the button's label. Two seconds later a notifier returns to main with a toast. A failed load or
 * set shows "Wallpaper not set." instead.
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syteto.videophotocollage.Activity.WallpaperDetailDownloadActivity;

import java.io.IOException;

public final class WallpaperDownloadClickListener implements View.OnClickListener {
    public final WallpaperDetailDownloadActivity activity;
    public final RadioGroup group;

    public WallpaperDownloadClickListener(WallpaperDetailDownloadActivity wallpaperDetailDownloadActivity, RadioGroup radioGroup) {
        this.activity = wallpaperDetailDownloadActivity;
        this.group = radioGroup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RadioGroup radioGroup = this.group;
        // The checked button is looked up once, at click time, and its label decides the target
        // screen when the load finishes.
        RadioButton radioButton = (RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
        Toast.makeText(this.activity, "Wallpaper Applying...", Toast.LENGTH_LONG).show();
        String str = this.activity.imageUrl;
        // When isDownload is false, each space in imageUrl becomes %20, so "my pic.jpg" loads as
        // "my%20pic.jpg"; otherwise the string is loaded unchanged.
        if (!this.activity.isDownload) {
            str = str.replace(" ", "%20");
        }
        // Glide loads asynchronously and delivers the result to the custom target's callbacks on
        // the main thread.
        RequestBuilder<Drawable> request = Glide.with(this.activity).load(str);
        request.into(new ApplyTarget(radioButton));
    }

    // Sets the loaded image as wallpaper on the screen picked in the radio group.
    public final class ApplyTarget extends CustomTarget<Drawable> {
        // Enclosing listener, read by the delayed notifiers.
        public final WallpaperDownloadClickListener outer = WallpaperDownloadClickListener.this;
        /**
         * The checked button, captured at click time; its text selects the wallpaper flag.
         */
        public final RadioButton radioButton;

        ApplyTarget(RadioButton radioButton) {
            this.radioButton = radioButton;
        }

        @Override
        @SuppressLint("NewApi")
        public final void onResourceReady(Drawable obj, Transition<? super Drawable> transition) {
            // The cast requires Glide to deliver a BitmapDrawable, whose bitmap goes straight to
            // WallpaperManager.
            Bitmap bitmap = ((BitmapDrawable) (Drawable) obj).getBitmap();
            // Labels are matched exactly. "Home Screen" uses FLAG_SYSTEM (1), "Lock Screen" uses
            // FLAG_LOCK (2), and any other label uses plain setBitmap, which sets both screens.
            if (radioButton.getText().equals("Home Screen")) {
                try {
                    // The dialog is dismissed before the set call, so it is already closed if
                    // setBitmap then throws.
                    WallpaperDownloadClickListener.this.activity.dialog.dismiss();
                    // A null visibleCropHint means the whole image is used, and true allows the
                    // wallpaper to be backed up.
                    WallpaperManager.getInstance(WallpaperDownloadClickListener.this.activity).setBitmap(bitmap, null, true, 1);
                    // The notifier is posted to the main looper and runs 2000 ms later.
                    new Handler(Looper.getMainLooper()).postDelayed(new WallpaperAppliedNotifier1(this), 2000L);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(WallpaperDownloadClickListener.this.activity, "Wallpaper not set.", Toast.LENGTH_LONG).show();
                }
            } else if (radioButton.getText().equals("Lock Screen")) {
                try {
                    WallpaperDownloadClickListener.this.activity.dialog.dismiss();
                    WallpaperManager.getInstance(WallpaperDownloadClickListener.this.activity).setBitmap(bitmap, null, true, 2);
                    new Handler(Looper.getMainLooper()).postDelayed(new WallpaperAppliedNotifier2(this), 2000L);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(WallpaperDownloadClickListener.this.activity, "Wallpaper not set.", Toast.LENGTH_LONG).show();
                }
            } else {
                try {
                    WallpaperDownloadClickListener.this.activity.dialog.dismiss();
                    WallpaperManager.getInstance(WallpaperDownloadClickListener.this.activity).setBitmap(bitmap);
                    new Handler(Looper.getMainLooper()).postDelayed(new WallpaperAppliedNotifier3(this), 2000L);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(WallpaperDownloadClickListener.this.activity, "Wallpaper not set.", Toast.LENGTH_LONG).show();
                }
            }
        }

        @Override
        public final void onLoadFailed(Drawable drawable) {
            // On a failed load only a toast appears; unlike the success path, the dialog stays
            // open.
            Toast.makeText(WallpaperDownloadClickListener.this.activity, "Wallpaper not set.", Toast.LENGTH_LONG).show();
        }

        /**
         * There is nothing to release here, because the bitmap is handed to WallpaperManager and
         * no view displays it.
         */
        @Override
        public final void onLoadCleared(Drawable drawable) {
        }
    }
}

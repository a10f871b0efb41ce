package tasks;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bumptech.glide.Glide;

/**
 * Sets the image at url (a web address or a local file path) as the wallpaper of both screens, off
 * the main thread, then reports the result with a toast. Used below API 24, where no screen can be
 * picked.
 */
public final class WallpaperApplyTask extends AsyncTask<Void, Void, Boolean> {
    public final Context context;
    public final String url;

    public WallpaperApplyTask(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            Bitmap bitmap = Glide.with(this.context).asBitmap().load(this.url).submit().get();
            WallpaperManager.getInstance(this.context).setBitmap(bitmap);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean applied) {
        Toast.makeText(this.context, applied ? "Wallpaper applied..." : "Wallpaper not set.", Toast.LENGTH_LONG).show();
    }
}

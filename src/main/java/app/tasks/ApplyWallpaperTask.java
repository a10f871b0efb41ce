package app.tasks;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.Toast;

import com.syteto.videophotocollage.Activity.WallpaperEditActivity;

/** Sets the edited picture on both screens where the system has no per-screen choice (API < 24). */
public final class ApplyWallpaperTask extends AsyncTask<Void, Void, Boolean> {
    public final WallpaperEditActivity activity;
    public final String path;

    public ApplyWallpaperTask(WallpaperEditActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return false;
        try {
            WallpaperManager.getInstance(activity).setBitmap(bitmap);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean applied) {
        Toast.makeText(activity, applied ? "Wallpaper applied..." : "Wallpaper not set.", Toast.LENGTH_LONG).show();
        if (applied) activity.returnToMain();
    }
}

package app.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Colour filters a template names in "filtermode" (besides gray and blur, which PageBuilder does
 * itself): "sepia" and "invert". Any other name returns the bitmap unchanged.
 */
public final class ImageFilters {
    public static Bitmap applyFilter(Context context, Bitmap bitmap, String name) {
        ColorMatrix matrix;
        if ("sepia".equalsIgnoreCase(name)) {
            matrix = new ColorMatrix();
            matrix.setSaturation(0f);
            ColorMatrix tone = new ColorMatrix();
            tone.setScale(1f, 0.95f, 0.82f, 1f);
            matrix.postConcat(tone);
        } else if ("invert".equalsIgnoreCase(name)) {
            matrix = new ColorMatrix(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
        } else {
            return bitmap;
        }
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(bitmap, 0f, 0f, paint);
        return out;
    }
}

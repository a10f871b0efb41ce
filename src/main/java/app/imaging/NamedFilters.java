package app.imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Filters a template names ("aifilter", and the person cut-out of a photo slot). "removebg" cuts a
 * person out by clearing the background: the pixels connected to the photo's border whose colour
 * is close to the border's mean colour become transparent (a plain stand-in for a segmentation
 * model, which nothing here can run). Unknown names give null, so callers keep their bitmap.
 */
public final class NamedFilters {
    /** Largest sum of the red, green and blue differences a background pixel may have. */
    static final int TOLERANCE = 96;
    /** Larger photos are scaled down to this side first; a mask shows them smaller anyway. */
    static final int MAX_SIDE = 1280;

    public static Bitmap apply(Context context, Bitmap bitmap, String name) {
        if (bitmap == null || !"removebg".equalsIgnoreCase(name)) return null;
        return removeBackground(bitmap);
    }

    static Bitmap removeBackground(Bitmap source) {
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(source.getWidth(), source.getHeight()));
        if (scale < 1f) {
            source = Bitmap.createScaledBitmap(source, Math.round(source.getWidth() * scale), Math.round(source.getHeight() * scale), true);
        }
        int w = source.getWidth(), h = source.getHeight();
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        long r = 0, g = 0, b = 0;
        int n = 0;
        for (int i = 0; i < px.length; i++) {
            int x = i % w, y = i / w;
            if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                r += Color.red(px[i]);
                g += Color.green(px[i]);
                b += Color.blue(px[i]);
                n++;
            }
        }
        int ref = Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
        boolean[] seen = new boolean[px.length];
        int[] stack = new int[px.length];
        int top = 0;
        for (int i = 0; i < px.length; i++) {
            int x = i % w, y = i / w;
            if ((x == 0 || y == 0 || x == w - 1 || y == h - 1) && close(px[i], ref)) {
                seen[i] = true;
                stack[top++] = i;
            }
        }
        while (top > 0) {
            int i = stack[--top];
            int x = i % w, y = i / w;
            int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
            for (int j : next) {
                if (j >= 0 && !seen[j] && close(px[j], ref)) {
                    seen[j] = true;
                    stack[top++] = j;
                }
            }
            px[i] = Color.TRANSPARENT;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private static boolean close(int c, int ref) {
        return Math.abs(Color.red(c) - Color.red(ref)) + Math.abs(Color.green(c) - Color.green(ref))
                + Math.abs(Color.blue(c) - Color.blue(ref)) <= TOLERANCE;
    }
}

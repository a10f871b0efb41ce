/*
 * Produces filtered bitmaps by chaining grayscale, blur, colour tint, PorterDuff blending, masking
 * and tiled overlays, and can save a result as PNG. applyFilter is the entry point: it optionally
 * desaturates and blurs, then branches on filterName, using tintBitmap for colour tints and
 * loadOverlayTiles with blendWithMode for file-based overlays. Most helpers allocate a new bitmap
 * and recycle their input, so callers must treat a passed bitmap as consumed. blendWithMode and
 * loadOverlayTiles leave the caller's bitmap intact.
 */
package app.imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.blankj.utilcode.util.Utils;
import scene.CanvasSizeDefaults;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageBlender {

    // Blend two bitmaps using a given PorterDuff.Mode
    public static Bitmap blendWithMode(Bitmap bgBitmap, Bitmap fgBitmap, PorterDuff.Mode blendMode) {
        Bitmap combinedBitmap = null;
        try {
            // Each output dimension is the larger of the two inputs, and both are drawn from the
            // top-left; a bg of 800x600 and an fg of 1000x400 give 1000x600.
            int width = (bgBitmap.getWidth() >= fgBitmap.getWidth()) ? bgBitmap.getWidth() : fgBitmap.getWidth();
            int height = (bgBitmap.getHeight() >= fgBitmap.getHeight()) ? bgBitmap.getHeight() : fgBitmap.getHeight();
            // getConfig can return null for some bitmaps, so ARGB_8888 is the fallback.
            Bitmap.Config config = (bgBitmap.getConfig() != null) ? bgBitmap.getConfig() : Bitmap.Config.ARGB_8888;
            combinedBitmap = Bitmap.createBitmap(width, height, config);

            Canvas canvas = new Canvas(combinedBitmap);
            canvas.drawBitmap(bgBitmap, 0f, 0f, null);

            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(blendMode));
            canvas.drawBitmap(fgBitmap, 0f, 0f, paint);
        } catch (Exception e) {
            // If allocation failed, null is returned; otherwise a partly drawn bitmap is returned.
            // This method never recycles either input.
            e.printStackTrace();
        }
        return combinedBitmap;
    }

    // Apply Gaussian blur to a bitmap with given radius
    public static Bitmap blurBitmap(Bitmap bitmap, int blurRadius) {
        // RenderScript needs a Context, so the application context is taken through Utils.
        android.content.Context context = Utils.getApp();
        Bitmap blurredBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        Allocation inputAlloc = Allocation.createFromBitmap(rs, bitmap);
        Allocation outputAlloc = Allocation.createFromBitmap(rs, blurredBitmap);
        blurScript.setRadius((float) blurRadius);
        blurScript.setInput(inputAlloc);
        blurScript.forEach(outputAlloc);
        outputAlloc.copyTo(blurredBitmap);

        // The input is recycled after the copy, so callers must not reuse the bitmap they passed
        // in.
        rs.destroy();
        bitmap.recycle();
        return blurredBitmap;
    }

    // Apply various filters including blur, grayscale, color, and overlay effects
    public static Bitmap applyFilter(Bitmap bitmap, String filterName, String filterType, boolean isGrayScale, boolean isBlurred, String outputFolder) {
        // Grayscale runs before blur, and each step recycles the bitmap it was given. With either
        // flag set, the caller's bitmap becomes unusable.
        Bitmap resultBitmap = bitmap;
        if (isGrayScale) resultBitmap = toGrayscale(bitmap);
        if (isBlurred) resultBitmap = blurBitmap(resultBitmap, 25);

        // filterName must not be null, because switching on a null String throws
        // NullPointerException. An unrecognised name returns the grayscale and blur result
        // unchanged.
        switch (filterName) {
            case "color":
                // Colour tints return at once. Any filterType not listed gets the same tint as
                // gray.
                switch (filterType) {
                    case "orange": return tintBitmap(resultBitmap, Color.parseColor("#ff3e20"));
                    case "yellow": return tintBitmap(resultBitmap, Color.parseColor("#dba73b"));
                    case "red": return tintBitmap(resultBitmap, Color.parseColor("#ff3855"));
                    case "sky": return tintBitmap(resultBitmap, Color.parseColor("#47c0ff"));
                    case "blue": return tintBitmap(resultBitmap, Color.parseColor("#4fc3ff"));
                    case "cyan": return tintBitmap(resultBitmap, Color.parseColor("#25ddbb"));
                    case "gray":
                    default: return tintBitmap(resultBitmap, Color.parseColor("#363636"));
                }
            case "gray": return toGrayscale(resultBitmap);
            case "blur": return blurBitmap(resultBitmap, 25);
            case "overlay": {
                // In the blend branches, filterType names the overlay file in outputFolder. If
                // that file is missing, null comes back and the bitmap passes through unblended.
                Bitmap overlay = loadOverlayTiles(resultBitmap, outputFolder, filterType);
                if (overlay != null) resultBitmap = blendWithMode(resultBitmap, overlay, PorterDuff.Mode.OVERLAY);
                break;
            }
            case "screen": {
                Bitmap overlay = loadOverlayTiles(resultBitmap, outputFolder, filterType);
                if (overlay != null) resultBitmap = blendWithMode(resultBitmap, overlay, PorterDuff.Mode.SCREEN);
                break;
            }
            case "darken": {
                Bitmap overlay = loadOverlayTiles(resultBitmap, outputFolder, filterType);
                if (overlay != null) resultBitmap = blendWithMode(resultBitmap, overlay, PorterDuff.Mode.DARKEN);
                break;
            }
            case "lighten": {
                Bitmap overlay = loadOverlayTiles(resultBitmap, outputFolder, filterType);
                if (overlay != null) resultBitmap = blendWithMode(resultBitmap, overlay, PorterDuff.Mode.LIGHTEN);
                break;
            }
            case "add": {
                Bitmap overlay = loadOverlayTiles(resultBitmap, outputFolder, filterType);
                if (overlay != null) resultBitmap = blendWithMode(resultBitmap, overlay, PorterDuff.Mode.ADD);
                break;
            }
            case "multiply": {
                Bitmap overlay = loadOverlayTiles(resultBitmap, outputFolder, filterType);
                if (overlay != null) resultBitmap = blendWithMode(resultBitmap, overlay, PorterDuff.Mode.MULTIPLY);
                break;
            }
            case "addoverlay": {
                Bitmap overlay = loadOverlayTiles(resultBitmap, outputFolder, filterType);
                if (overlay != null) {
                    // Unlike the PorterDuff branches, this branch draws the overlay with the
                    // default source-over paint on a canvas sized to the base bitmap.
                    Bitmap combined = Bitmap.createBitmap(resultBitmap.getWidth(), resultBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(combined);
                    canvas.drawBitmap(resultBitmap, new Matrix(), null);
                    canvas.drawBitmap(overlay, new Matrix(), null);
                    canvas.save();
                    resultBitmap = combined;
                }
                break;
            }
        }
        return resultBitmap;
    }

    // Apply color overlay to bitmap
    public static Bitmap tintBitmap(Bitmap bitmap, int color) {
        try {
            // A solid layer of the tint colour is screened over the image, so dark areas take on
            // the colour while white stays white.
            Bitmap overlay = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(overlay);
            canvas.save();
            canvas.drawColor(color);
            Bitmap blended = blendWithMode(bitmap, overlay, PorterDuff.Mode.SCREEN);
            // If createBitmap throws before this point, the untouched original is returned
            // instead.
            bitmap.recycle();
            return blended;
        } catch (Exception e) {
            return bitmap;
        }
    }

    // Mask one bitmap with another, optionally add an overlay
    public static Bitmap maskWithBitmap(Bitmap filteredBitmap, Bitmap maskBitmap, Bitmap overlayBitmap, int offsetX, int offsetY) {
        try {
            // The output takes the mask's size. The filtered image is shifted by the negative
            // offset, so with offsetX 50 and offsetY 20 its pixel (50,20) lands at the origin.
            Bitmap resultBitmap = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resultBitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // DST_IN keeps the filtered pixels already drawn only where the mask is opaque,
            // scaling their alpha by the mask's alpha.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

            canvas.drawBitmap(filteredBitmap, -offsetX, -offsetY, null);
            canvas.drawBitmap(maskBitmap, 0f, 0f, paint);

            paint.setXfermode(null);
            // The overlay is drawn without the paint, so it sits on top of the masked result and
            // is not clipped by the mask.
            if (overlayBitmap != null) canvas.drawBitmap(overlayBitmap, 0f, 0f, null);

            // All three inputs are recycled on the success path. If an exception occurs first,
            // null is returned.
            filteredBitmap.recycle();
            maskBitmap.recycle();
            if (overlayBitmap != null) overlayBitmap.recycle();

            return resultBitmap;
        } catch (Exception e) {
            return null;
        }
    }

    // Load overlay tiles from storage and combine with base bitmap
    public static Bitmap loadOverlayTiles(Bitmap bitmap, String folder, String filename) {
        // The path is built by plain concatenation, so folder must end with a separator for the
        // file to be found.
        String filePath = folder + filename;
        try {
            File file = new File(filePath);
            if (!file.exists()) return null;

            Bitmap overlay = BitmapFactory.decodeFile(filePath);
            int bgWidth = bitmap.getWidth();
            int bgHeight = bitmap.getHeight();
            int tileWidth = CanvasSizeDefaults.tileWidth;
            int tileHeight = CanvasSizeDefaults.tileHeight;

            // The overlay canvas matches the base size, so the max-size output of blendWithMode
            // keeps the base dimensions.
            Bitmap overlayBitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
            Canvas overlayCanvas = new Canvas(overlayBitmap);

            // A base exactly one tile tall is tiled left to right; any other base is tiled top to
            // bottom. Tile steps come from CanvasSizeDefaults, not from the decoded file.
            if (bgHeight == tileHeight) {
                int flip = 0;
                int x = 0;
                // The inclusive bound adds one tile to cover the remainder: a width of 1000 with
                // 300-wide tiles draws four tiles at x 0, 300, 600 and 900, and the canvas clips
                // the last one.
                for (int i = 0; i <= bgWidth / tileWidth; i++) {
                    // Consecutive tiles alternate between the "1,1" and "-1,1" arguments, toggled
                    // by flip.
                    Bitmap tile = ImageLoader.scaleBitmap(overlay, (flip == 0) ? "1,1" : "-1,1");
                    overlayCanvas.drawBitmap(tile, x, 0f, null);
                    flip = (flip == 0) ? 1 : 0;
                    x += tileWidth;
                }
            } else {
                int flip = 0;
                int y = 0;
                for (int j = 0; j <= bgHeight / tileHeight; j++) {
                    // Vertical tiling alternates "1,1" and "1,-1" in the same way and steps y by
                    // tileHeight.
                    Bitmap tile = ImageLoader.scaleBitmap(overlay, (flip == 0) ? "1,1" : "1,-1");
                    overlayCanvas.drawBitmap(tile, 0f, y, null);
                    flip = (flip == 0) ? 1 : 0;
                    y += tileHeight;
                }
            }

            overlayCanvas.save();
            // Only the decoded file bitmap is recycled here.
            overlay.recycle();
            return overlayBitmap;
        } catch (Exception e) {
            return null;
        }
    }

    // Save bitmap to file system
    public static boolean saveBitmap(Bitmap bitmap, String folder, String filename) {
        File file = new File(folder, filename);
        try {
            // Any existing file is deleted first, so the new PNG replaces it.
            if (file.exists()) file.delete();
            OutputStream os = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 80 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, os);
            os.close();
            // The bitmap is recycled only after a successful write. If opening or closing the
            // stream fails, it stays usable and false is returned.
            bitmap.recycle();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // Convert bitmap to grayscale
    public static Bitmap toGrayscale(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap grayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(grayBitmap);
        Paint paint = new Paint();
        ColorMatrix matrix = new ColorMatrix();
        // A saturation of 0 reduces each pixel to a weighted gray and keeps its alpha.
        matrix.setSaturation(0f);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        paint.setColorFilter(filter);
        canvas.drawBitmap(bitmap, 0f, 0f, paint);

        // The source is recycled, so only the returned copy may be used afterwards.
        bitmap.recycle();
        return grayBitmap;
    }

  }

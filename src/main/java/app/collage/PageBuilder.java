/*
 * Prepares every layer of a template page for drawing and stores the results back on each
 * RenderItem. The constructor runs renderLayers once. renderLayers loads the background, then
 * handles unlocked items as image layers: decode, scale, filters, mask, overlay effect,
 * mirror/scale, rotation, paint. It then handles locked items as text layers: paints, text bitmap,
 * mask, mirror, rotation, reserved width and keyframe animation points. File names are resolved
 * against the renderer's base path. Several optional steps sit in try blocks that print the error
 * and continue with the bitmap as it stood.
 */
package app.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;

import collage.CollageRenderer;

import app.filters.ImageFilters;
import app.imaging.ImageBlender;
import app.imaging.NamedFilters;
import editor.text.PageResult;
import editor.text.RenderItem;
import editor.text.TransformParams;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public final class PageBuilder extends BaseLayer{
    public PageResult template;
    /**
     * Replaced in the constructor by the template's own item list.
     */
    public ArrayList<RenderItem> layers = new ArrayList<>();
    private Paint mPaint = new Paint();
    public Context context;
    /**
     * Source of the letters produced by randomString.
     */
    public Random random = new Random();
    public Bitmap background = null;
    /**
     * Filled from the template's backgroundColor on every renderLayers call, whatever happens with
     * the background image.
     */
    public String backgroundName = "";
    /** set by CollageRenderer to 1 before drawing the page */
    public int scale = 1;
    /** the unpacked template folder the page's files are read from */
    private final String dir = CollageRenderer.instance != null ? CollageRenderer.instance.basePath : "";

    public PageBuilder(Context context, PageResult pageResult)
    {
        this.context = context;
        this.template = pageResult;
        // The same list object as template.items, so every bitmap, position and paint set below is
        // also visible through the template.
        layers = template.items;
        // Field initializers, including dir, have already run here, so renderLayers can resolve
        // files. All layer data is therefore ready once construction returns.
        renderLayers();
    }

    /**
     * Builds len letters drawn from the 52 ASCII upper- and lowercase letters, for example 3
     * giving something like "qZa". A len of zero or less returns "".
     */
    public final String randomString(int len) {
        String str = "";
        for(int i=0;i<len;i++) {
            String AlphaNumericString = ""
                    + "abcdefghijklmnopqrstuvwxyz"
                    + "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
            // nextInt(52) yields 0 to 51, a valid index into the letter string.
            int index = random.nextInt(AlphaNumericString.length());

            str = str + AlphaNumericString.charAt(index);
        }
        return str;
    }
    public final void renderLayers() {
        Bitmap mBackground = null;
        backgroundName = template.backgroundColor;
        // Background is set only when a name is given and the file exists. Otherwise it keeps its
        // previous value. backgroundName is taken from backgroundColor, not from the file name used
        // here.
        if (!template.backgroundImage.equals("")&&new File(dir + template.backgroundImage).exists()) {
            if (!template.backgroundImage.equals(""))
                mBackground = BitmapFactory.decodeFile(dir + template.backgroundImage);
            // decodeFile returns null for an unreadable file, so an existing but undecodable image
            // sets background to null.
            background = mBackground;
        }
        for (RenderItem renderItem : layers){
            // Unlocked items are processed here as image layers; locked ones are handled only in
            // the second loop, so each item goes through exactly one path.
            if(!renderItem.isLocked())
            {
                // 100 means keep the decoded size; other values scale both sides by percent / 100.
                int scaleFactor = renderItem.getScalePercent();
                // With an empty name the path is just dir, which can exist, so the empty-name test
                // is what rejects it. Items without a readable file get no bitmap, position or
                // paint from this loop.
                if (new File(dir + renderItem.getFontName()).exists() && !renderItem.getFontName().equals("")) {
                    Bitmap newSrc = BitmapFactory.decodeFile(dir + renderItem.getFontName());

                    if(scaleFactor!=100)
                    {
                        float scale= (float)scaleFactor / 100;
                        // The casts truncate, so 150 percent of a 201x100 image gives 301x150.
                        int targetWidth = (int)(scale*newSrc.getWidth());
                        int targetHeight = (int)(scale*newSrc.getHeight());
                        newSrc = Bitmap.createScaledBitmap(newSrc, targetWidth, targetHeight, true);
                    }
                    try{
                        if(!renderItem.getPath().equals(""))
                        {
                            // The comma-separated filter names are applied in order, each trimmed.
                            // A null result keeps the current bitmap. An exception stops the
                            // remaining names but keeps what was already applied.
                            String[] paths = renderItem.getPath().split(",");
                            for(String path:paths)
                            {
                                Bitmap newsrc = NamedFilters.apply(context, newSrc, path.trim());
                                if(newsrc!=null)
                                    newSrc = newsrc;
                            }
                        }

                    }catch (Exception e){e.printStackTrace();}


                    /// mask
                    try{
                        if(!renderItem.getTag().equals(""))
                        {
                            // Format is "maskFile" or "maskFile#blendName". A tag of only "#"
                            // splits to an empty array, which the length check guards.
                            String[] masks = renderItem.getTag().split("#");
                            Bitmap mask = null;
                            if(masks.length>0&&new File(dir + masks[0]).exists()) {
                                mask = BitmapFactory.decodeFile(dir + masks[0]);

                                // The composite is the size of the image; the mask is drawn
                                // unscaled at the origin, so a differently sized mask is cropped
                                // or leaves transparent areas.
                                Bitmap result = Bitmap.createBitmap(newSrc.getWidth(), newSrc.getHeight(), Bitmap.Config.ARGB_8888);
                                Canvas mCanvas = new Canvas(result);
                                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                // DST_IN keeps the pixels already on the canvas, which are the
                                // mask, weighted by the image's alpha. The result shows the mask
                                // wherever the image is opaque.
                                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

                                mCanvas.drawBitmap(mask, 0, 0, null);
                                mCanvas.drawBitmap(newSrc, 0, 0, paint);
                                paint.setXfermode(null);
                                mCanvas.save();
                                // With a blend name, the image is redrawn and the masked result is
                                // blended over it. Without one, the masked result replaces the
                                // image outright.
                                if (masks.length > 1)
                                {
                                    Paint paintp = new Paint();
                                    paintp.setAntiAlias(true);
                                    PorterDuff.Mode blendMode = BlendModes.parseBlendMode(masks[1]);

                                    paintp.setXfermode(new PorterDuffXfermode(blendMode));
                                    Bitmap mutableBitmap = Bitmap.createBitmap(newSrc.getWidth(), newSrc.getHeight(), Bitmap.Config.ARGB_8888);
                                    Canvas cacheCanvas = new Canvas(mutableBitmap);
                                    cacheCanvas.drawBitmap(newSrc, 0, 0, null);
                                    cacheCanvas.drawBitmap(result, 0, 0, paintp);
                                    paintp.setXfermode(null);
                                    cacheCanvas.save();
                                    // The image and intermediate composite are recycled once
                                    // merged, so only mutableBitmap survives.
                                    newSrc.recycle();
                                    result.recycle();
                                    newSrc = mutableBitmap;
                                } else {
                                    newSrc.recycle();

                                    newSrc = result;
                                }
                            }
                        }
                    }catch (Exception e){e.printStackTrace();}

                    try{
                        if(!renderItem.getOverlayText().equals(""))
                        {
                            // "gray" in any case gives grayscale. Text starting with "blur" gives
                            // a blur. Anything else is passed unchanged as a filter name to
                            // ImageFilters.
                            if(renderItem.getOverlayText().toLowerCase().equals("gray"))
                                newSrc = ImageBlender.toGrayscale(newSrc);
                            else
                            if(renderItem.getOverlayText().toLowerCase().startsWith("blur"))
                            {
                                try{
                                    // "blur#10" gives radius 10 and plain "blur" gives 25.
                                    // "blur#x" fails to parse and falls back to 25, and
                                    // "blur#10#5" has three parts and also uses 25.
                                    String[] blurList = renderItem.getOverlayText().split("#");
                                    int blur = 25;
                                    if(blurList.length==2)
                                        blur = Integer.parseInt(blurList[1]);
                                    newSrc = ImageBlender.blurBitmap(newSrc,blur);
                                }catch (Exception e){
                                    newSrc = ImageBlender.blurBitmap(newSrc,25);
                                }

                            }
                            else
                                newSrc = ImageFilters.applyFilter(context,newSrc,renderItem.getOverlayText());

                        }
                    }catch (Exception e){e.printStackTrace();}

                    try{
                        if(!renderItem.getFontPath().equals(""))
                        {
                            // Holds "x,y" scale factors applied about the origin; "-1,1" mirrors
                            // horizontally and "2,2" doubles the size. Fewer than two parts or
                            // non-numbers throw and are caught, leaving the bitmap unchanged.
                            String res = renderItem.getFontPath();
                            String[] xymax = res.split(",");
                            float x = Float.parseFloat(xymax[0]);
                            float y = Float.parseFloat(xymax[1]);
                            Matrix m = new Matrix();
                            m.preScale(x, y);
                            Bitmap recreated = Bitmap.createBitmap(newSrc, 0, 0, newSrc.getWidth(), newSrc.getHeight(), m, true);
                            // createBitmap can hand back the source itself when nothing changes,
                            // so recycling it then would destroy the bitmap still in use.
                            if (recreated != newSrc)
                                newSrc.recycle();
                            newSrc = recreated;
                        }
                    }catch (Exception e){e.printStackTrace();}

                    // Rotation is in degrees. The rotated bitmap's bounding box differs from the
                    // original, so the draw and base positions are moved by half the size change
                    // to keep the same centre.
                    if(renderItem.getRotation()!=0)
                    {
                        Bitmap bmp = newSrc.copy(Bitmap.Config.ARGB_8888, true);
                        Matrix matrix = new Matrix();
                        matrix.setRotate(Float.parseFloat(""+renderItem.getRotation()));
                        int nw = bmp.getWidth();
                        int nh = bmp.getHeight();
                        Bitmap rotateBMP = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                        int cw = rotateBMP.getWidth();
                        int ch = rotateBMP.getHeight();
                        int diffw = cw- nw;
                        int diffh = ch - nh;
                        // keep the rotated image centred on its original position
                        int xus = renderItem.getImageX()-(diffw/2);
                        renderItem.setImageDrawX(xus);
                        renderItem.setImageBaseX(xus);
                        int yus = renderItem.getImageY()-(diffh/2);
                        renderItem.setImageDrawY(yus);
                        renderItem.setImageBaseY(yus);
                        renderItem.setBitmap(rotateBMP);
                        // The original bitmap is an independent mutable copy, separate from the
                        // displayed one.
                        renderItem.setOriginalBitmap(rotateBMP.copy(Bitmap.Config.ARGB_8888,true));
                        newSrc.recycle();
                    }
                    else {renderItem.setImageDrawX(renderItem.getImageX());renderItem.setImageDrawY(renderItem.getImageY());renderItem.setBitmap(newSrc);renderItem.setOriginalBitmap(newSrc.copy(Bitmap.Config.ARGB_8888,true));}
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    // Alpha uses Paint's 0 to 255 scale. The blend mode below applies when this
                    // paint draws the layer bitmap onto the page.
                    paint.setAlpha(renderItem.getImageAlpha());
                    if(!renderItem.getBlendMode().equals(""))
                    {
                        PorterDuff.Mode blendMode = BlendModes.parseBlendMode(renderItem.getBlendMode());
                        paint.setXfermode(new PorterDuffXfermode(blendMode));
                    }
                    renderItem.setImagePaint(paint);
                }

            }
        }
        // Runs after all image layers are prepared, handling locked items as text layers.
        for (RenderItem renderItem : layers){

            if(renderItem.isLocked()) {
                // mTextPaint draws the glyphs into the text bitmap. mTextpaintForBitmap carries
                // alpha and blend mode for drawing that finished bitmap onto the page.
                Paint mTextPaint = new Paint();
                mTextPaint.setAntiAlias(true);
                mTextPaint.setAlpha(renderItem.getTextAlpha());
                Paint mTextpaintForBitmap = new Paint();
                mTextpaintForBitmap.setAntiAlias(true);
                mTextpaintForBitmap.setAlpha(renderItem.getTextAlpha());
                if(!renderItem.getBlendMode().equals(""))
                {
                    PorterDuff.Mode blendMode = BlendModes.parseBlendMode(renderItem.getBlendMode());
                    mTextpaintForBitmap.setXfermode(new PorterDuffXfermode(blendMode));
                }
                renderItem.setBitmapPaint(mTextpaintForBitmap);
                // A style file is tiled as a shader fill in place of a solid colour. If it fails
                // to decode, the paint keeps its default black. Without a style, getTextColor must
                // parse as a colour, because Color.parseColor throws on bad input outside any try.
                if(!renderItem.getStyle().equals("")){
                    Bitmap bitmap = BitmapFactory.decodeFile(dir + renderItem.getStyle());
                    if (bitmap != null)
                        mTextPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                }
                else
                    mTextPaint.setColor(Color.parseColor(renderItem.getTextColor()));
                mTextPaint.setTextSize(renderItem.getFontSize());
                // getUnit names a font file, loaded only when it exists and the name is non-empty.
                if (new File(dir + renderItem.getUnit()).exists() && !renderItem.getUnit().equals(""))
                    mTextPaint.setTypeface(Typeface.createFromFile(dir + renderItem.getUnit()));

                if(renderItem.getShadowRadius()!=0)
                    mTextPaint.setShadowLayer(renderItem.getShadowRadius(),renderItem.getShadowDx(),renderItem.getShadowDy(), Color.GRAY);

                renderItem.setTextPaint(mTextPaint);
                Rect bounds = new Rect();
                // Tight bounds of the label's ink. The bitmap below adds 20 px to each side
                // length, for example bounds of 120x40 give a 140x60 bitmap. An empty label gives
                // a 20x20 bitmap.
                renderItem.getTextPaint().getTextBounds(renderItem.getLabel(), 0, renderItem.getLabel().length(), bounds);
                renderItem.setBounds(bounds);
                Bitmap bitmap = Bitmap.createBitmap( renderItem.getBounds().width() + 20, renderItem.getBounds().height() + 20, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // getTextSize holds an optional colour string that fills the whole text bitmap
                // before any glyphs.
                if(!renderItem.getTextSize().equals(""))
                    canvas.drawColor(Color.parseColor(renderItem.getTextSize()));
                // The stroke is drawn first, so the fill drawn after it covers the stroke's inner
                // half. Its baseline comes from the stroke paint's own bounds.
                if(!renderItem.getStrokeColor().equals(""))
                {
                    Paint stroke = new Paint();
                    stroke.setAntiAlias(true);
                    stroke.setStyle(Paint.Style.STROKE);
                    stroke.setStrokeWidth(renderItem.getStrokeWidth());
                    stroke.setColor(Color.parseColor(renderItem.getStrokeColor()));
                    stroke.setAlpha(renderItem.getTextAlpha());
                    stroke.setTextSize(renderItem.getFontSize());
                    if (new File(dir + renderItem.getUnit()).exists() && !renderItem.getUnit().equals(""))
                        stroke.setTypeface(Typeface.createFromFile(dir + renderItem.getUnit()));
                    Rect strokeRect = new Rect();
                    stroke.getTextBounds(renderItem.getLabel(), 0, renderItem.getLabel().length(), strokeRect);

                    canvas.drawText(renderItem.getLabel(), 0, -strokeRect.top, stroke);
                }
                // The baseline sits at the bounds ascent, so the tallest glyph touches the top and
                // the lowest descender ends at the bounds height.
                canvas.drawText(renderItem.getLabel(), 0, -renderItem.getBounds().top, renderItem.getTextPaint());
                canvas.save();

                /// mask
                try{
                    // Same mask scheme as image layers ("maskFile" or "maskFile#blendName"), taken
                    // from getNote and applied to the text bitmap.
                    if(!renderItem.getNote().equals(""))
                    {
                        String[] masks = renderItem.getNote().split("#");
                        Bitmap mask = null;
                        if(masks.length>0&&new File(dir + masks[0]).exists()) {
                            mask = BitmapFactory.decodeFile(dir + masks[0]);

                            Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas mCanvas = new Canvas(result);
                            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

                            mCanvas.drawBitmap(mask, 0, 0, null);
                            mCanvas.drawBitmap(bitmap, 0, 0, paint);
                            paint.setXfermode(null);
                            mCanvas.save();
                            if (masks.length > 1)
                            {
                                Paint paintp = new Paint();
                                paintp.setAntiAlias(true);
                                PorterDuff.Mode blendMode = BlendModes.parseBlendMode(masks[1]);

                                paintp.setXfermode(new PorterDuffXfermode(blendMode));
                                Bitmap mutableBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                                Canvas cacheCanvas = new Canvas(mutableBitmap);
                                cacheCanvas.drawBitmap(bitmap, 0, 0, null);
                                cacheCanvas.drawBitmap(result, 0, 0, paintp);
                                paintp.setXfermode(null);
                                cacheCanvas.save();
                                bitmap.recycle();
                                result.recycle();
                                bitmap = mutableBitmap;
                            } else {
                                bitmap.recycle();

                                bitmap = result;
                            }
                        }
                    }
                }catch (Exception e){e.printStackTrace();}

                try{
                    // Same "x,y" scale/mirror as image layers. Here the source is recycled
                    // unconditionally after createBitmap.
                    if(!renderItem.getFontPath().equals(""))
                    {
                        String res = renderItem.getFontPath();
                        String[] xymax = res.split(",");
                        float x = Float.parseFloat(xymax[0]);
                        float y = Float.parseFloat(xymax[1]);
                        Matrix m = new Matrix();
                        m.preScale(x, y);
                        Bitmap recreated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                        bitmap.recycle();
                        bitmap = recreated;
                    }
                }catch (Exception e){e.printStackTrace();}

                // For text layers getScale holds the rotation angle in degrees. The thumbnail
                // position is re-centred exactly as for rotated images, starting from textX/textY.
                if(renderItem.getScale()!=0)
                {
                    Bitmap bmp = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    Matrix matrix = new Matrix();
                    matrix.setRotate(Float.parseFloat(""+renderItem.getScale()));
                    int xbgw = renderItem.getTextX();
                    int ybgh = renderItem.getTextY();
                    int nw = bmp.getWidth();
                    int nh = bmp.getHeight();
                    Bitmap rotateBMP = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                    int cw = rotateBMP.getWidth();
                    int ch = rotateBMP.getHeight();
                    int diffw = cw- nw;
                    int diffh = ch - nh;
                    int xus = xbgw-(diffw/2);
                    int yus = ybgh-(diffh/2);
                    renderItem.setThumbnail(rotateBMP);
                    renderItem.setTextDrawX(xus);renderItem.setTextDrawY(yus);

                    // Only the rotated bitmap is kept as the thumbnail; the unrotated text bitmap
                    // is freed.
                    bitmap.recycle();
                }
                else {
                    renderItem.setTextDrawX(renderItem.getTextX());

                    renderItem.setTextDrawY(renderItem.getTextY());

                    renderItem.setThumbnail(bitmap);

                }
                // Both conditions must hold: visible and a width of 0. The width then comes from
                // measuring getCharCount random letters, so it varies between runs with the
                // letters drawn.
                if(renderItem.isVisible())
                    if(renderItem.getTextWidth()==0)
                    {
                        // measure a random string of the given length to reserve a width
                        Rect aBoundingRect=new Rect();
                        String srst = randomString(renderItem.getCharCount());
                        renderItem.getTextPaint().getTextBounds(srst,0,srst.length(),aBoundingRect);
                        renderItem.setTextWidth(aBoundingRect.width());
                    }
                // Independent mutable copy of whatever ended up as the thumbnail, rotated or not.
                renderItem.setOriginalThumbnail(renderItem.getThumbnail().copy(Bitmap.Config.ARGB_8888,true));


                // Always replaced on the item, even when empty, so a layer without animation gets
                // an empty list.
                ArrayList<TransformParams>points = new ArrayList<>();
                if(!renderItem.getAnimation().equals(""))
                {
                    String tag = renderItem.getAnimation();
                    // format: getfbf()#frame,frame,...:v_v_v_v,v_v_v_v,...[#color], "f" means full size
                    if(tag.toLowerCase().startsWith("getfbf()"))
                    {
                        try{
                            // Example "getfbf()#0,10:1_255_0_0,2_0_f_f" gives keyframes at 0 and
                            // 10. Frames 0 to 9 get scale 1.0, 1.1 up to 1.9 and alpha steps of
                            // -25.5. Frame 10 itself is never emitted.
                            String data = tag.split("#")[1];
                            String frames[] = data.split(":")[0].split(",");
                            String scales[] = data.split(":")[1].split(",");
                            // An optional third "#" part is a colour without its "#", which is
                            // re-added before storing.
                            if(tag.split("#").length==3)
                            {
                                String color = "#"+tag.split("#")[2];
                                renderItem.setBackgroundColor(String.valueOf(color));
                            }
                            // When the counts differ, no points are produced, but the colour above
                            // is still set.
                            if(frames.length== scales.length)
                            {
                                for (int i=0;i<frames.length-1;i++)
                                {
                                    int startFrame = Integer.parseInt(frames[i]);
                                    int endFrame = Integer.parseInt(frames[i + 1]);
                                    String startPoint[] = scales[i].split("_");
                                    String endPoint[] = scales[i + 1].split("_");
                                    int bgw = renderItem.getThumbnail().getWidth();
                                    int bgh = renderItem.getThumbnail().getHeight();
                                    // "f" becomes the thumbnail width in the first and third
                                    // values and its height in the second and fourth. Fewer than
                                    // four values throws here, before the length check, and the
                                    // catch keeps only points already added.
                                    if(startPoint[0].toLowerCase().equals("f"))startPoint[0] = bgw+"";
                                    if(endPoint[0].toLowerCase().equals("f"))endPoint[0] = bgw+"";
                                    if(startPoint[1].toLowerCase().equals("f"))startPoint[1] =bgh+"";
                                    if(endPoint[1].toLowerCase().equals("f"))endPoint[1] = bgh+"";
                                    if(startPoint[2].toLowerCase().equals("f"))startPoint[2] = bgw+"";
                                    if(endPoint[2].toLowerCase().equals("f"))endPoint[2] = bgw+"";
                                    if(startPoint[3].toLowerCase().equals("f"))startPoint[3] =bgh+"";
                                    if(endPoint[3].toLowerCase().equals("f"))endPoint[3] = bgh+"";

                                    if(startPoint.length==endPoint.length&&endPoint.length==4)
                                    {
                                        float scaleStartf = Float.parseFloat(startPoint[0]);
                                        float scaleEndf = Float.parseFloat(endPoint[0]);

                                        float alphaStartf = Float.parseFloat(startPoint[1]);
                                        float alphaEndf = Float.parseFloat(endPoint[1]);

                                        float xStartf = Float.parseFloat(startPoint[2]);
                                        float xEndf = Float.parseFloat(endPoint[2]);

                                        float yStartf = Float.parseFloat(startPoint[3]);
                                        float yEndf = Float.parseFloat(endPoint[3]);

                                        // When endFrame is not greater than startFrame, the loop
                                        // below runs zero times, so the division by zero never
                                        // reaches a point.
                                        float totalRange = (float)(endFrame - startFrame);
                                        float scalerf = (scaleEndf-scaleStartf)/totalRange;
                                        float alpha = (alphaEndf-alphaStartf)/totalRange;
                                        float xpos = (xEndf-xStartf)/totalRange;
                                        float ypos = (yEndf-yStartf)/totalRange;

                                        // linear interpolation for every frame between the two keyframes
                                        for (int j = 0; j < (endFrame - startFrame); j++)
                                        {
                                            float scale = scaleStartf+(j * scalerf);
                                            float alphaf = alphaStartf+(j *alpha);
                                            float x = xStartf+(j * xpos);
                                            float y = yStartf+(j * ypos);
                                            // One entry per frame: frame number, scale, alpha, x
                                            // and y, each advanced by its per-frame step from the
                                            // start keyframe.
                                            points.add(new TransformParams(startFrame+j,scale,alphaf,x,y));
                                        }
                                    }
                                }
                            }
                        }catch (Exception e){e.printStackTrace();}
                    }
                }
                // The list holds the interpolated frames of all keyframe pairs in order, or
                // nothing when the tag is absent or failed early.
                renderItem.setPoints(points);
            }
        }
    }

}

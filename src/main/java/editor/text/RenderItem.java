/*
 * Carries everything about one drawn layer of a page: size, text styling, paints, bitmaps, offsets
 * and lists of TransformParams, mostly as public fields with plain getters and setters. Several
 * setters write to fields with other names, so text and image layers reuse generic slots as the
 * field comment further down maps out. The copy constructor first runs the default constructor,
 * then copies a chosen set of fields. It rebuilds the TransformParams lists but shares bitmaps,
 * paints and bounds. PageResult.sortByLayer orders items by the layer field.
 */
package editor.text;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;

public final class RenderItem {
    public int width;
    public int height;
    public String path;
    public String alignment;
    public String color;
    public String shape;
    public String icon;
    public String hint;
    public String content;
    public String fontFile;
    /**
     * These lists start empty, so iterating them needs no null check unless a caller replaces one,
     * as setPoints can.
     */
    public ArrayList<TransformParams> layers;
    public ArrayList<TransformParams> shapes;
    public ArrayList<TransformParams> lines;
    public ArrayList<TransformParams> texts;
    public ArrayList<TransformParams> images;
    public ArrayList<TransformParams> points;
    public int rotation;
    public int opacity;
    public int padding;
    public String fontName;
    /**
     * Set by setBitmap. The copy constructor shares this reference rather than duplicating the
     * bitmap.
     */
    public Bitmap image;
    public int bitmapWidth;
    public Paint paint;
    public String label;
    public int strokeWidth;
    public int strokeAlpha;
    public int maxWidth;
    public int minWidth;
    public String unit;
    public int lineHeight;
    public String textColor;
    public String style;
    public String textAlign;
    public int letterSpacing;
    public int lineSpacing;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public Paint textPaint;
    public String hyperlink;
    public int depth;
    public int fontWeight;
    public Bitmap overlayBitmap;
    public String overlayText;
    public String fontPath;
    /**
     * Starts false and is not carried over by the copy constructor, so a copy reads false until
     * setVisible(true) is called.
     */
    public boolean visible;
    /**
     * Also written by setIsText. The copy constructor carries it over.
     */
    public boolean locked;
    public Bitmap mask;
    public String tag;
    public String backgroundColor;
    /**
     * Drawing-order key for PageResult.sortByLayer: lower layers come first, and a negative value
     * leaves the item out of the sorted page.
     */
    public int layer;
    public int shadowRadius;
    public int shadowDx;
    public int minHeight;
    public int maxHeight;
    /**
     * Stored by reference, both by setBounds and by the copy constructor. A change to the Rect is
     * seen by every item that holds it.
     */
    public Rect bounds;
    public String note;
    public Bitmap thumbnail;
    /**
     * A String slot, separate from the int fontSize. The two setTextSize overloads pick between
     * them by argument type.
     */
    public String textSize;
    public Paint strokePaint;
    public ArrayList<TransformParams> arrows;
    public ArrayList<TransformParams> frames;
    public ArrayList<TransformParams> circles;
    /**
     * Both start at 0.0. The copy constructor copies scale but not zoom.
     */
    public double zoom;
    public double scale;
    public int marginLeft;
    public int marginTop;

    /**
     * Gives each String field listed here a non-null default and each list an empty ArrayList.
     * Bitmaps, paints and bounds stay null, and numbers stay 0. backgroundColor starts as
     * #00000000, an ARGB colour with zero alpha, so it is fully transparent.
     */
    public RenderItem() {
        alignment = "";
        color = "";
        shape = "";
        icon = "";
        hint = "";
        backgroundColor = "#00000000";
        content = "";
        fontFile = "";
        fontPath = "";
        overlayText = "";
        path = "";
        tag = "";
        layers = new ArrayList<>();
        shapes = new ArrayList<>();
        lines = new ArrayList<>();
        texts = new ArrayList<>();
        images = new ArrayList<>();
        circles = new ArrayList<>();
        points = new ArrayList<>();
        arrows = new ArrayList<>();
        frames = new ArrayList<>();
        fontName = "";
        label = "";
        unit = "";
        textColor = "";
        textSize = "";
        style = "";
        textAlign = "";
        hyperlink = "";
        depth = 0;
        fontWeight = 0;
        note = "";
    }

    /**
     * The list contents are rebuilt as new TransformParams objects, so editing one item's params
     * leaves the other's alone. Bitmaps, paints and bounds are shared by reference. Fields not
     * copied keep this constructor's defaults: path, tag, visible, backgroundColor, overlayText,
     * overlayBitmap, mask, strokePaint, marginLeft, marginTop, zoom, circles, arrows, frames and
     * the image layer fields. The text layer fields are all copied (CollageRenderer.wrapText).
     */
    public RenderItem(RenderItem other) {
        // Runs the default constructor first, so each field this constructor skips keeps its
        // non-null default instead of Java's null.
        this();
        layer = other.layer;
        locked = other.locked;
        width = other.width;
        height = other.height;
        alignment = other.alignment;
        color = other.color;
        shape = other.shape;
        icon = other.icon;
        hint = other.hint;
        content = other.content;
        fontFile = other.fontFile;

        // Each copy keeps only index and x, through the two-argument TransformParams constructor,
        // so y, width, height and scale of the new entries are 0. The shapes, lines, texts and
        // images loops below work the same way.
        ArrayList<TransformParams> list = new ArrayList<>();
        for (TransformParams param : other.layers) {
            TransformParams copy = new TransformParams(param.index, param.x);
            list.add(copy);
        }
        layers = list;

        ArrayList<TransformParams> list2 = new ArrayList<>();
        for (TransformParams param : other.shapes) {
            TransformParams copy = new TransformParams(param.index, param.x);
            list2.add(copy);
        }
        shapes = list2;

        ArrayList<TransformParams> list3 = new ArrayList<>();
        for (TransformParams param : other.lines) {
            TransformParams copy = new TransformParams(param.index, param.x);
            list3.add(copy);
        }
        lines = list3;

        ArrayList<TransformParams> list4 = new ArrayList<>();
        for (TransformParams param : other.texts) {
            TransformParams copy = new TransformParams(param.index, param.x);
            list4.add(copy);
        }
        texts = list4;

        ArrayList<TransformParams> list5 = new ArrayList<>();
        for (TransformParams param : other.images) {
            TransformParams copy = new TransformParams(param.index, param.x);
            list5.add(copy);
        }
        images = list5;

        ArrayList<TransformParams> list6 = new ArrayList<>();
        for (TransformParams param : other.points) {
            // The five-argument constructor copies index, y, width, height and scale. A copied
            // point therefore keeps its size and scale, but its x reads 0.
            TransformParams copy = new TransformParams(param.index, param.y, param.width, param.height, param.scale);
            list6.add(copy);
        }
        points = list6;

        rotation = other.rotation;
        opacity = other.opacity;
        padding = other.padding;
        fontName = other.fontName;
        // The bitmap and paint references are shared with the source item, so recycling or
        // restyling one affects the other.
        image = other.image;
        bitmapWidth = other.bitmapWidth;
        paint = other.paint;
        label = other.label;
        strokeWidth = other.strokeWidth;
        strokeAlpha = other.strokeAlpha;
        maxWidth = other.maxWidth;
        minWidth = other.minWidth;
        unit = other.unit;
        lineHeight = other.lineHeight;
        textColor = other.textColor;
        style = other.style;
        textAlign = other.textAlign;
        letterSpacing = other.letterSpacing;
        lineSpacing = other.lineSpacing;
        paddingLeft = other.paddingLeft;
        paddingTop = other.paddingTop;
        paddingRight = other.paddingRight;
        textPaint = other.textPaint;
        hyperlink = other.hyperlink;
        depth = other.depth;
        fontWeight = other.fontWeight;
        minHeight = other.minHeight;
        maxHeight = other.maxHeight;
        bounds = other.bounds;
        thumbnail = other.thumbnail;
        // id and the fields after it are declared further down. The keyframe lists and animation
        // strings are not copied; they start as fresh empty values from their field initializers.
        id = other.id;
        note = other.note;
        fontPath = other.fontPath;
        textSize = other.textSize;
        scale = other.scale;
        shadowRadius = other.shadowRadius;
        shadowDx = other.shadowDx;
        shadowDy = other.shadowDy;
        strokeColor = other.strokeColor;
        blendMode = other.blendMode;
        fontSize = other.fontSize;
        textAlpha = other.textAlpha;
        textX = other.textX;
        textY = other.textY;
        textBoxWidth = other.textBoxWidth;
        lineCount = other.lineCount;
        textLength = other.textLength;
        // hasInputs is copied, so a copy of a layer marked as tied to template inputs keeps that
        // mark.
        hasInputs = other.hasInputs;
    }

    /**
     * Returns the stored Rect itself, not a copy. It is null until setBounds or the copy
     * constructor assigns one.
     */
    public final Rect getBounds() {
        return bounds;
    }

    public final void setBounds(Rect rect) {
        bounds = rect;
    }

    public final String getPath() {
        return path;
    }

    public final void setPath(String string) {
        path = string;
    }

    public final Bitmap getThumbnail() {
        return thumbnail;
    }

    public final void setThumbnail(Bitmap bitmap) {
        thumbnail = bitmap;
    }

    public final String getOverlayText() {
        return overlayText;
    }

    public final void setOverlayText(String string) {
        overlayText = string;
    }

    public final String getFontPath() {
        return fontPath;
    }

    public final String getNote() {
        return note;
    }

    public final void setNote(String string) {
        note = string;
    }

    public final int getOpacity() {
        return opacity;
    }

    public final void setOpacity(int i) {
        opacity = i;
    }

    public final int getPaddingTop() {
        return paddingTop;
    }

    public final void setPaddingTop(int i) {
        paddingTop = i;
    }

    public final int getStrokeWidth() {
        return strokeWidth;
    }

    public final void setStrokeWidth(int i) {
        strokeWidth = i;
    }

    public final int getMinWidth() {
        return minWidth;
    }

    public final void setMinWidth(int i) {
        minWidth = i;
    }

    public final Paint getTextPaint() {
        return textPaint;
    }

    public final void setTextPaint(Paint paint) {
        textPaint = paint;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final boolean isLocked() {
        return locked;
    }

    /**
     * Changing the layer after a page has been sorted does not reorder it until
     * PageResult.sortByLayer runs again.
     */
    public final void setLayer(int i) {
        layer = i;
    }

    public final void setRotation(int i) {
        rotation = i;
    }

    public final int getRotation() {
        return rotation;
    }

    public final int getDepth() {
        return depth;
    }

    public final String getHint() {
        return hint;
    }

    public final void setZoom(double d) {
        zoom = d;
    }

    public final void setScale(double d) {
        scale = d;
    }

    public final void setShadowRadius(int i) {
        shadowRadius = i;
    }

    public final void setShadowDx(int i) {
        shadowDx = i;
    }

    public final void setMarginLeft(int i) {
        marginLeft = i;
    }

    public final void setMarginTop(int i) {
        marginTop = i;
    }

    public final double getScale() {
        return scale;
    }

    public final int getMaxWidth() {
        return maxWidth;
    }

    public final void setMaxWidth(int i) {
        maxWidth = i;
    }

    public final void setPaint(Paint paint) {
        this.paint = paint;
    }

    /**
     * Stores into image. bitmapWidth is a separate field, and this setter does not update it.
     */
    public final void setBitmap(Bitmap bitmap) {
        this.image = bitmap;
    }

    public final int getBitmapWidth() {
        return bitmapWidth;
    }

    public final void setBitmapWidth(int i) {
        bitmapWidth = i;
    }

    public final void setMask(Bitmap bitmap) {
        mask = bitmap;
    }

    public final void setOverlayBitmap(Bitmap bitmap) {
        overlayBitmap = bitmap;
    }

    public final void setTag(String string) {
        tag = string;
    }

    public final String getTag() {
        return tag;
    }

    public final void setFontName(String string) {
        fontName = string;
    }

    public final String getFontName() {
        return fontName;
    }

    public final void setFontPath(String string) {
        fontPath = string;
    }

    public final String getStyle() {
        return style;
    }

    public final void setStyle(String string) {
        style = string;
    }

    public final int getPaddingLeft() {
        return paddingLeft;
    }

    public final void setPaddingLeft(int i) {
        paddingLeft = i;
    }

    public final int getPaddingRight() {
        return paddingRight;
    }

    public final void setPaddingRight(int i) {
        paddingRight = i;
    }

    public final void setVisible(boolean z) {
        visible = z;
    }

    public final void setLocked(boolean z) {
        locked = z;
    }

    /**
     * Replaces the transparent default. The string is stored as given; nothing here parses it.
     */
    public final void setBackgroundColor(String string) {
        backgroundColor = string;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String string) {
        label = string;
    }

    public final int getFontWeight() {
        return fontWeight;
    }

    public final void setFontWeight(int i) {
        fontWeight = i;
    }

    public final void setHyperlink(String string) {
        hyperlink = string;
    }

    public final void setDepth(int i) {
        depth = i;
    }

    public final String getUnit() {
        return unit;
    }

    public final void setUnit(String string) {
        unit = string;
    }

    /**
     * Writes textSize. The int overload further down writes fontSize instead.
     */
    public final void setTextSize(String string) {
        textSize = string;
    }

    public final String getTextSize() {
        return textSize;
    }

    public final String getFontFile() {
        return fontFile;
    }

    public final void setFontFile(String string) {
        fontFile = string;
    }

    public final String getTextColor() {
        return textColor;
    }

    public final void setTextColor(String string) {
        textColor = string;
    }

    public final int getLineHeight() {
        return lineHeight;
    }

    public final void setLineHeight(int i) {
        lineHeight = i;
    }

    public final String getTextAlign() {
        return textAlign;
    }

    public final void setTextAlign(String string) {
        textAlign = string;
    }

    public final int getLineSpacing() {
        return lineSpacing;
    }

    public final void setLineSpacing(int i) {
        lineSpacing = i;
    }

    public final int getLetterSpacing() {
        return letterSpacing;
    }

    public final void setLetterSpacing(int i) {
        letterSpacing = i;
    }

    public final void setStrokeAlpha(int i) {
        strokeAlpha = i;
    }

    public final int getPadding() {
        return padding;
    }

    public final void setPadding(int i) {
        padding = i;
    }

    public final void setStrokePaint(Paint paint) {
        strokePaint = paint;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show here. The list must be
     * non-null if this item will be copied, because the copy constructor iterates points.
     */
    public final void setPoints(ArrayList<TransformParams> arrayList) {
        points = arrayList;
    }

    public final double getZoom() {
        return zoom;
    }

    // The layer as CollageRenderer sets it up and PageBuilder draws it. locked means a text layer.
    // An image layer: its file is fontName, its AI filters path, its cover mask tag, its filter
    // overlayText, its flip "sx,sy" fontPath. A text layer: its string is label, its font file
    // unit, its background colour textSize, its pattern image style, its cover mask note, its
    // rotation scale, its flip fontPath.
    public int id;
    public boolean hasInputs;
    public int textLength;
    public int lineCount;
    public int fontSize;
    public int textAlpha;
    public int shadowDy;
    public String strokeColor = "";
    public String blendMode = "";
    public int textX;
    public int textY;
    public int textBoxWidth;
    public int charCount;
    public String animation = "";
    public int imageX;
    public int imageY;
    public int imageAlpha;
    /**
     * Starts at 100, not 0. It is not copied, so a copy reads 100 again.
     */
    public int scalePercent = 100;
    public Paint imagePaint;
    public Paint bitmapPaint;
    public Bitmap sourceImage;
    public Bitmap textSourceBitmap;
    public Bitmap textBitmap;
    public int imageDrawX;
    public int imageDrawY;
    public int imageBaseX;
    public int imageBaseY;
    public int textCurrentX;
    public int textCurrentY;
    public int textDrawX;
    public int textDrawY;
    // Keyframes of an animated layer; a still template has none, so the renderer skips them.
    public int hideFlag;
    public int drawScale;
    /**
     * Same transparent default as backgroundColor.
     */
    public String cropBackgroundColor = "#00000000";
    public String xAnimation = "";
    public String yAnimation = "";
    public String cropAnimation = "";
    public String scaleAnimation = "";
    public String alphaAnimation = "";
    public String rotateAnimation = "";
    /**
     * Built by field initializers, so these lists exist even on items made by the copy
     * constructor, which leaves them empty.
     */
    public ArrayList<TransformParams> xKeyframes = new ArrayList<>();
    public ArrayList<TransformParams> yKeyframes = new ArrayList<>();
    public ArrayList<TransformParams> cropKeyframes = new ArrayList<>();
    public ArrayList<TransformParams> scaleKeyframes = new ArrayList<>();
    public ArrayList<TransformParams> alphaKeyframes = new ArrayList<>();
    public ArrayList<TransformParams> rotateKeyframes = new ArrayList<>();

    /**
     * Sets locked, which is the text-layer flag; there is no separate text boolean.
     */
    public final void setIsText(boolean z) {
        locked = z;
    }
    public final void setId(int i) {
        id = i;
    }
    public final void setHasInputs(boolean z) {
        hasInputs = z;
    }
    public final boolean hasInputs() {
        return hasInputs;
    }
    public final void setTextLength(int i) {
        textLength = i;
    }
    public final void setLineCount(int i) {
        lineCount = i;
    }
    public final int getLineCount() {
        return lineCount;
    }
    /**
     * Writes fontName, the slot an image layer uses for its file, and getFontName reads it back.
     */
    public final void setImagePath(String string) {
        fontName = string;
    }
    /**
     * Writes fontSize, not textSize, and getFontSize reads it back.
     */
    public final void setTextSize(int i) {
        fontSize = i;
    }
    public final int getFontSize() {
        return fontSize;
    }
    public final void setTextAlpha(int i) {
        textAlpha = i;
    }
    public final int getTextAlpha() {
        return textAlpha;
    }
    public final int getShadowRadius() {
        return shadowRadius;
    }
    public final int getShadowDx() {
        return shadowDx;
    }
    public final void setShadowDy(int i) {
        shadowDy = i;
    }
    public final int getShadowDy() {
        return shadowDy;
    }
    public final void setStrokeColor(String string) {
        strokeColor = string;
    }
    public final String getStrokeColor() {
        return strokeColor;
    }
    public final void setBlendMode(String string) {
        blendMode = string;
    }
    public final String getBlendMode() {
        return blendMode;
    }
    public final void setTextX(int i) {
        textX = i;
    }
    public final int getTextX() {
        return textX;
    }
    public final void setTextY(int i) {
        textY = i;
    }
    public final int getTextY() {
        return textY;
    }
    /**
     * Writes textBoxWidth, which getTextWidth reads back.
     */
    public final void setTextWidth(int i) {
        textBoxWidth = i;
    }
    public final int getTextWidth() {
        return textBoxWidth;
    }
    /**
     * charCount has no setter, so this returns 0 unless a caller writes the public field directly.
     */
    public final int getCharCount() {
        return charCount;
    }
    public final String getAnimation() {
        return animation;
    }
    public final void setTextDrawX(int i) {
        textDrawX = i;
    }
    public final void setTextDrawY(int i) {
        textDrawY = i;
    }
    /**
     * Writes textSourceBitmap, not thumbnail.
     */
    public final void setOriginalThumbnail(Bitmap bitmap) {
        textSourceBitmap = bitmap;
    }
    /**
     * bitmapPaint and imagePaint are distinct fields, set by this method and by setImagePaint.
     */
    public final void setBitmapPaint(Paint paint) {
        bitmapPaint = paint;
    }
    public final void setImageX(int i) {
        imageX = i;
    }
    public final int getImageX() {
        return imageX;
    }
    public final void setImageY(int i) {
        imageY = i;
    }
    public final int getImageY() {
        return imageY;
    }
    public final void setImageAlpha(int i) {
        imageAlpha = i;
    }
    public final int getImageAlpha() {
        return imageAlpha;
    }
    public final void setScalePercent(int i) {
        scalePercent = i;
    }
    public final int getScalePercent() {
        return scalePercent;
    }
    public final void setImageDrawX(int i) {
        imageDrawX = i;
    }
    public final void setImageDrawY(int i) {
        imageDrawY = i;
    }
    public final void setImageBaseX(int i) {
        imageBaseX = i;
    }
    public final void setImageBaseY(int i) {
        imageBaseY = i;
    }
    /**
     * Writes sourceImage, which is separate from the image field set by setBitmap.
     */
    public final void setOriginalBitmap(Bitmap bitmap) {
        sourceImage = bitmap;
    }
    public final void setImagePaint(Paint paint) {
        imagePaint = paint;
    }
}

package scene;

/**
 * The template canvas: edit.lyson's width and height once CollageRenderer has read them, 720x1280
 * before. A photo slot without a mask image or size gets a canvas of this size.
 */
public final class CanvasSizeDefaults {
    public static int width = 720;
    public static int height = 1280;
    /** the canvas of a photo slot that names neither a mask image nor a size, in the editor */
    public static final int defaultWidth = 720;
    public static final int defaultHeight = 1280;
    /** the size one tile of a photo overlay covers (ImageBlender.loadOverlayTiles) */
    public static int tileWidth = 720;
    public static int tileHeight = 1280;
}

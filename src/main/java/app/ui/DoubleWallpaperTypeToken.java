package app.ui;

import com.syteto.videophotocollage.Package.Doublewallpaper;

/**
 * Subclassed so the Doublewallpaper type argument is kept at runtime.
 */
public final class DoubleWallpaperTypeToken extends uc.a_2<Doublewallpaper> {
}

package app.ui;

import com.syteto.videophotocollage.Package.Wallpaper;

/**
 * Subclassed so the Wallpaper type argument is kept at runtime.
 */
public final class WallpaperTypeToken extends uc.a_2<Wallpaper> {
}

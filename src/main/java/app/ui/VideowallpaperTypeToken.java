package app.ui;

import com.syteto.videophotocollage.Package.Videowallpaper;

/**
 * Empty subclass whose type argument carries Videowallpaper. LiveFragment reads its b field when
 * parsing a page reply.
 */
public final class VideowallpaperTypeToken extends uc.a_2<Videowallpaper> {
}

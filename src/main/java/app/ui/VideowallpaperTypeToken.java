package app.ui;

import com.google.gson.reflect.TypeToken;
import com.syteto.videophotocollage.Package.Videowallpaper;

/**
 * Empty subclass whose type argument carries Videowallpaper. LiveFragment reads its type when
 * parsing a page reply.
 */
public final class VideowallpaperTypeToken extends TypeToken<Videowallpaper> {
}

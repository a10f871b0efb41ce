/*
 * Gson type token for parsing a response into a Doublewallpaper.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.syteto.videophotocollage.Package.Doublewallpaper;

public final class DoubleWallpaperTypeToken extends TypeToken<Doublewallpaper> {
}

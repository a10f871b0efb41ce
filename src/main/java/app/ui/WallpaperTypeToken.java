/*
 * Gson type token that LoadWallpapersTask uses to parse an API page into a Wallpaper.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.syteto.videophotocollage.Package.Wallpaper;

public final class WallpaperTypeToken extends TypeToken<Wallpaper> {
}

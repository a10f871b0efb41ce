/*
 * Gson TypeToken that captures the ThreedWallpaper type for parsing.
 */
package app.ui;

import com.syteto.videophotocollage.Package.ThreedWallpaper;

import com.google.gson.reflect.TypeToken;

public final class ThreedWallpaperHolder extends TypeToken<ThreedWallpaper> {
}

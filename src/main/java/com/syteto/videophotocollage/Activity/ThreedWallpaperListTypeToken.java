/*
 * Gson TypeToken subclass that captures ThreedWallpaper so its type is available at runtime.
 */
package com.syteto.videophotocollage.Activity;

import com.google.gson.reflect.TypeToken;
import com.syteto.videophotocollage.Package.ThreedWallpaper;

public final class ThreedWallpaperListTypeToken extends TypeToken<ThreedWallpaper> {
}

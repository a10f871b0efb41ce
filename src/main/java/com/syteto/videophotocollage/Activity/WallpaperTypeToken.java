/*
 * Gson TypeToken subclass that captures Wallpaper so its type is available at runtime.
 */
package com.syteto.videophotocollage.Activity;

import com.google.gson.reflect.TypeToken;
import com.syteto.videophotocollage.Package.Wallpaper;

public final class WallpaperTypeToken extends TypeToken<Wallpaper> {
}

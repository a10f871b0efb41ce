/*
 * Gson TypeToken subclass that captures Videowallpaper so its type is available at runtime.
 */
package com.syteto.videophotocollage.Activity;

import com.google.gson.reflect.TypeToken;
import com.syteto.videophotocollage.Package.Videowallpaper;

public final class VideowallpaperTypeToken extends TypeToken<Videowallpaper> {
}

/*
 * Gson TypeToken subclass that captures Doublewallpaper so its type is available at runtime.
 */
package com.syteto.videophotocollage.Activity;

import com.google.gson.reflect.TypeToken;
import com.syteto.videophotocollage.Package.Doublewallpaper;

public final class DoublewallpaperTypeToken extends TypeToken<Doublewallpaper> {
}

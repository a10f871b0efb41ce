/*
 * Gson type token for parsing the whole splash-wallpaper reply into modelSplashWallpapers.
 */
package com.syteto.videophotocollage.Activity;

import com.google.gson.reflect.TypeToken;
import com.syteto.videophotocollage.Package.modelSplashWallpapers;

public final class WallpaperListTypeToken extends TypeToken<modelSplashWallpapers> {
}

package com.syteto.videophotocollage.Activity;

import com.syteto.videophotocollage.Package.modelSplashWallpapers;

public final class WallpaperListTypeToken extends uc.a_2<modelSplashWallpapers> {
}

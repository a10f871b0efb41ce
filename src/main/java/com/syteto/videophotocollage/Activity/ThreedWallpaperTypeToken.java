package com.syteto.videophotocollage.Activity;

import com.syteto.videophotocollage.Package.ThreedWallpaper;

public final class ThreedWallpaperTypeToken extends uc.a_2<ThreedWallpaper> {
}

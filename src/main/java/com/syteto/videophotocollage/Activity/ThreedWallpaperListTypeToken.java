package com.syteto.videophotocollage.Activity;

import com.syteto.videophotocollage.Package.ThreedWallpaper;

public final class ThreedWallpaperListTypeToken extends uc.a_2<ThreedWallpaper> {
}

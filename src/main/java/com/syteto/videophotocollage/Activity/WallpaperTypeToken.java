package com.syteto.videophotocollage.Activity;

import com.syteto.videophotocollage.Package.Wallpaper;

public final class WallpaperTypeToken extends uc.a_2<Wallpaper> {
}

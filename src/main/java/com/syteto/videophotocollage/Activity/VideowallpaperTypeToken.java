package com.syteto.videophotocollage.Activity;

import com.syteto.videophotocollage.Package.Videowallpaper;

public final class VideowallpaperTypeToken extends uc.a_2<Videowallpaper> {
}

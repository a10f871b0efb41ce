package com.syteto.videophotocollage.Activity;

import com.syteto.videophotocollage.Package.Doublewallpaper;

public final class DoublewallpaperTypeToken extends uc.a_2<Doublewallpaper> {
}

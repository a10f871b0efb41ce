package app.ui;

import com.syteto.videophotocollage.Package.ThreedWallpaper;

import app.base.BaseHolder;

public final class ThreedWallpaperHolder extends BaseHolder<ThreedWallpaper> {
}

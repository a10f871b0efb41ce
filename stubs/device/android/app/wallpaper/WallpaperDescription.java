package android.app.wallpaper;

/**
 * Stand-in for Android 16's WallpaperDescription, which android-all 15 lacks: Robolectric 4.18.1's
 * ShadowWallpaperManager names it in its method signatures, so without it WallpaperManager cannot
 * load at SDK 35. Nothing at SDK 35 makes one.
 */
public final class WallpaperDescription {
}

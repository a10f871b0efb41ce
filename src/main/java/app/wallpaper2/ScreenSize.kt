package app.wallpaper2

/** Size in pixels of the surface the 3D renderer draws on. */
class ScreenSize(var width: Int, var height: Int)

/*
 * Holds one gift entry that can carry a wallpaper, a video wallpaper or a 3D wallpaper record,
 * plus an int type. The class itself does not link the type value to which record is filled.
 */
package com.syteto.videophotocollage.Package;

public class ModelGift {

    /**
     * Public fields with capitalised names; the getters and setters read and write the same
     * fields.
     */
    public WallpaperRecord Wallpaper;
    public VideoRecord Videowallpaper;

    public ThreedRecord getThreedWallpaper() {
        return threedWallpaper;
    }

    public void setThreedWallpaper(ThreedRecord threedWallpaper) {
        this.threedWallpaper = threedWallpaper;
    }

    public ThreedRecord threedWallpaper;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int type;

    public WallpaperRecord getWallpaper() {
        return Wallpaper;
    }

    public void setWallpaper(WallpaperRecord wallpaper) {
        Wallpaper = wallpaper;
    }

    public VideoRecord getVideowallpaper() {
        return Videowallpaper;
    }

    public void setVideowallpaper(VideoRecord videowallpaper) {
        Videowallpaper = videowallpaper;
    }
}

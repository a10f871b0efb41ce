// Stand-in for datatransport's Uploader (R8 package v4; the name is the renamer's): its store (c).
package v4;

public final class WallpaperPrefs {
    public final w4.EventStore c;

    public WallpaperPrefs(w4.EventStore store) { this.c = store; }
}

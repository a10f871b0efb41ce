// Stand-in for Google ExoPlayer's PlaybackInfo (R8 package a5): g is isLoading, l playWhenReady.
package a5;

public final class j1_2 {
    public boolean g;
    public boolean l;
}

// Stand-in for Google ExoPlayer's ExoPlayerImpl (R8 package a5): only a static read by the lambdas.
package a5;

public final class i0_2 {
    public static int m0;
}

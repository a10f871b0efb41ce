// Stand-in for a Google ExoPlayer extractor (R8 package p5).
package p5;

public final class x_2 implements f5.i_2 {}

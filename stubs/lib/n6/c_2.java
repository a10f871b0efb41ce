// Stand-in for Google ExoPlayer's CueGroup (R8 package n6; no member is used).
package n6;

public final class c_2 {}

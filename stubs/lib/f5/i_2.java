// Stand-in for Google ExoPlayer's Extractor (R8 package f5; no member is used).
package f5;

public interface i_2 {}

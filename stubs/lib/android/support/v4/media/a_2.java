// Stand-in for an R8-merged class that the ads SDK's CsiUtils can be made from (no member is used).
package android.support.v4.media;

public final class a_2 {}

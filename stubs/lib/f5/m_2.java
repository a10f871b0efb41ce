// Stand-in for an R8 holder of Google ExoPlayer's extractor constants (R8 package f5).
package f5;

public final class m_2 {
    public static int a;
}

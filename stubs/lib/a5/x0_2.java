// Stand-in for Google ExoPlayer's MediaItem (R8 package a5), with its LiveConfiguration (f_2).
package a5;

public final class x0_2 {
    public static final class f_2 implements i_2 {
        public final long a, b, c;
        public final float d, e;

        public f_2(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minSpeed, float maxSpeed) {
            a = targetOffsetMs;
            b = minOffsetMs;
            c = maxOffsetMs;
            d = minSpeed;
            e = maxSpeed;
        }

        /** The bundle key of a field: its index in base 36. */
        public static String b(int field) { return Integer.toString(field, 36); }
    }
}

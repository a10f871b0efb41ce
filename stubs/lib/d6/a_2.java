// Stand-in for Google ExoPlayer's AdPlaybackState (R8 package d6), with its AdGroup (a_3).
package d6;

import android.net.Uri;

public final class a_2 {
    public static final class a_3 implements a5.i_2 {
        public final long a;
        public final int b;
        public final int[] c;
        public final Uri[] d;
        public final long[] e;
        public final long f;
        public final boolean g;

        public a_3(long timeUs, int count, int[] states, Uri[] uris, long[] durationsUs,
                long contentResumeOffsetUs, boolean isServerSideInserted) {
            a = timeUs;
            b = count;
            c = states;
            d = uris;
            e = durationsUs;
            f = contentResumeOffsetUs;
            g = isServerSideInserted;
        }

        /** The bundle key of a field: its index in base 36. */
        public static String d(int field) { return Integer.toString(field, 36); }
    }
}

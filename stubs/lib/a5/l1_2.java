// Stand-in for Google ExoPlayer's Player (R8 package a5), with its Listener (c_2).
package a5;

public interface l1_2 {
    interface c_2 {
        void G(boolean isLoading);
        void J(boolean isLoading);
        void r0(boolean playWhenReady, int reason);
        void i(n6.c_2 cues);
    }
}

// Stand-in for a Google ExoPlayer audio-sink class (R8 package e5), with the listener (a_2) whose
// b() the merged consumer calls.
package e5;

public final class l_2 {
    public interface a_2 {
        void b();
    }
}

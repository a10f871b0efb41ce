// Stand-in for Google ExoPlayer's AnalyticsListener (R8 package b5), called as the merged lambdas
// call it (R8 dropped the event-time arguments).
package b5;

public interface b_2 {
    void d0();
    void O();
    void s0();
    void E0();
    void Q0();
    void h0();
    void q0();
    void o0();
    void K();
    void f0();
}

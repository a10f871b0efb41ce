package app.adapter;

public final class ThreeDVideoLifecycleCallback extends f7.q.a_2 {
    @Override
    public final void a() {
    }
}

package app.adapter;

public final class LiveVideoLifecycleCallback extends f7.q.a_2 {
    @Override
    public final void a() {
    }


}

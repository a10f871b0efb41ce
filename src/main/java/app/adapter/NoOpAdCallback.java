package app.adapter;

public final class NoOpAdCallback extends f7.q.a_2 {
    @Override
    public final void a() {
    }
}

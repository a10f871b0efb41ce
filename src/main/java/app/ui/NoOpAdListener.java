package app.ui;

public final class NoOpAdListener extends f7.c_2 {
    @Override public final void b(f7.j_2 error) {}
}

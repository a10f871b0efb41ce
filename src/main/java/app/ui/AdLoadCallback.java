package app.ui;

/**
 * The override has an empty body, so a failed native ad load is dropped silently.
 */
public final class AdLoadCallback extends f7.c_2 {
    @Override
    public final void b(f7.j_2 adError) {
    }
}

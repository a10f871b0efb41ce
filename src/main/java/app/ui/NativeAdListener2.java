package app.ui;

/**
 * The error callback is empty, so a failed native ad load leaves the grid unchanged.
 */
public final class NativeAdListener2 extends f7.c_2 {
    @Override
    public final void b(f7.j_2 error) {
    }
}

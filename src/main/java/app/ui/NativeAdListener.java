package app.ui;

/**
 * Native-ad listener for the category screen; only the failure callback is overridden.
 */
public final class NativeAdListener extends f7.c_2 {

    // Load failures are ignored.
    @Override
    public final void b(f7.j_2 error) {
    }
}

package app.callbacks;

/**
 * Load failures are ignored. Nothing retries or falls back here.
 */
public final class AdFailureListener extends f7.c_2 {

    @Override
    public final void b(f7.j_2 loadAdError) {
    }
}

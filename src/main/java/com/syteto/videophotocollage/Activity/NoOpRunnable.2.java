/*
 * Runnable whose run method has an empty body and does nothing.
 */
package com.syteto.videophotocollage.Activity;

public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
    }
}

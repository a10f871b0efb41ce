/*
 * Implements Runnable with an empty run, so calling it has no effect.
 */
package com.syteto.videophotocollage.Activity;

public final class NoopRunnable implements Runnable{
    @Override
    public final void run() {
        // Do nothing
    }
}
